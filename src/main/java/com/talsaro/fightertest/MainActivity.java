/*
 * Runs a 15-plate colour vision test on one screen. Each press of the submit button reads the
 * number typed for the plate on show, stores it, and moves to the next plate with a rotating
 * background. After the fifteenth answer, the stored numbers are compared with fixed expected
 * values, a pass or fail dialog appears, and the view returns to the first plate. The click
 * listener keeps its own plate counter, while the answers live in an activity array shared with
 * the checking method. Input validation sits in a helper that returns -1 for any rejected entry.
 */
package com.talsaro.fightertest;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends Activity {

	private static final String TAG = "COLOR_BLINDNESS";
	
	/**
	 * Answers by plate position: the answer for plate index k is stored at index k. Only indexes 0
	 * to 14 are written and compared.
	 */
	int[] enterednumber = new int[16];
    int i = 0;
        
    /**
     * Plates in the order shown. Index 0 is displayed by onCreate and checkColorBlindness, and the
     * rest by the submit listener.
     */
    int[] plateArray = {
            R.drawable.plate1,
            R.drawable.plate2,
            R.drawable.plate3,
            R.drawable.plate4,
            R.drawable.plate5,
            R.drawable.plate6,
            R.drawable.plate7,
            R.drawable.plate8,
            R.drawable.plate9,
            R.drawable.plate10,
            R.drawable.plate11,
            R.drawable.plate12,
            R.drawable.plate13,
            R.drawable.plate14,
            R.drawable.plate15
    };
    
    /**
     * The listener picks backgroundArray[i % 4], so the four images repeat every four plates.
     */
    int[] backgroundArray = {
        	R.drawable.plane1,
        	R.drawable.plane2,
            R.drawable.plane3,
            R.drawable.plane4
    };
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);    
        
        RelativeLayout layout = (RelativeLayout)findViewById(R.id.background);
        layout.setBackgroundResource(R.drawable.plane1);
        
        final ImageView imageview = (ImageView)findViewById(R.id.imageView);
        Button button_Submit = (Button)findViewById(R.id.button_Submit);
        
        // The activity field i is 0 here, so the test begins on plate1.
        imageview.setImageResource(plateArray[i]);        
        
        AlertDialog.Builder welcome = new AlertDialog.Builder(this);
		welcome.setTitle(R.string.welcome_message_title);
		welcome.setMessage(R.string.welcome_message);
		welcome.setPositiveButton(R.string.button_ok, null );
		welcome.show();
		
		// Requests an ad for the banner in the layout; no other code in the activity depends on
		// it.
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
	    button_Submit.setOnClickListener(new View.OnClickListener(){
	    	
	    	// Index of the next plate to show, one past the plate on screen. It starts at 1
	    	// because plate 0 is already displayed, and it shadows the activity field of the same
	    	// name.
	    	int i=1;
	    	
	    	ImageView imageview = (ImageView)findViewById(R.id.imageView);

	    	
	    	public void onClick(View v) {
	    		
	    		// The body runs at most once per click because of the break at its end, so each
	    		// press handles one answer.
	    		while(i<16){
	    			
	    			Integer inputnumber = getInputNumber();
	    			
			    	// A result of -1 means blank, non-digit or too long input. Nothing is stored and the
			    	// same plate stays up.
			    	if(inputnumber!=-1) {
			    	
	    				// i-1 is the plate currently showing; for example, with i=3 the answer for
	    				// plate3 goes to index 2.
	    				enterednumber[i-1] = inputnumber;
	    				
	    				Log.d(TAG, inputnumber.toString());
	    				
	    				if(i<15){
	    				
	    					// Example: after the answer to plate5, i is 5, so j is 1 and plane2
	    					// appears with plate6.
	    					int j = i % 4;
	    					
	    					RelativeLayout layout = (RelativeLayout)findViewById(R.id.background);
	    					layout.setBackgroundResource(backgroundArray[j]);
	    				
	    					imageview.setImageResource(plateArray[i]);
	    					
	    					
	    					i++;
	    				}
	    				else {
	    					// Reached on the fifteenth answer. The returned 1 becomes this
	    					// listener's counter, matching the first plate that checking puts back
	    					// on screen.
	    					i = checkColorBlindness();
	    				}
			    	}
			    	break;
	    		}
	    	}
		});   		
    }     
  
    public boolean onCreateOptionsMenu(Menu menu) {
    	super.onCreateOptionsMenu(menu);
		CreateMenu(menu);
		return true;
    }
    
    public boolean onOptionsItemSelected(MenuItem item)	{
		return MenuChoice(item);
	}
    
    private void CreateMenu(Menu menu) {
        // Item id 0 is the value MenuChoice matches to show help.
        menu.add(0, 0, 0, "help");
	}
    
 	private boolean MenuChoice(MenuItem item) {
 		
        switch (item.getItemId()) {
            case 0:
            	
            	AlertDialog.Builder help = new AlertDialog.Builder(this);
        		help.setTitle(R.string.Help_message_title);
        		help.setMessage(R.string.Help_message);
        		help.setPositiveButton(R.string.button_ok, null);
        		help.show();
        		
                return true;
                
            default:
            	// Returning false lets the framework handle any other item.
            	return false;
        }
    }
    
    /**
     * Returns the typed non-negative number, or -1 after showing a blank or invalid-entry dialog.
     * The text field is cleared on every path, so each plate starts with an empty box.
     */
    private int getInputNumber() {
    	
    	int number = -1;
    	
    	EditText edittext = (EditText)findViewById(R.id.edittext); 
    	String inputnumber = edittext.getText().toString().trim();
                
        String onlydigits = "^[0-9]*$";
        
        boolean valid;
        
        // This check comes before the regex because the pattern's * also matches an empty string;
        // whitespace-only input lands here after trim.
        if( inputnumber.length()==0 ) {
        	AlertDialog.Builder blankentry = new AlertDialog.Builder(this);
    		blankentry.setTitle(R.string.Blank_entry_title);
    		blankentry.setMessage(R.string.Blank_entry_message);
    		blankentry.setPositiveButton(R.string.button_ok, null );
    		blankentry.show();
    		edittext.setText("");
        }
        else
        {
        	valid =  inputnumber.matches(onlydigits);
        	if(!valid){
        		AlertDialog.Builder invalidentry = new AlertDialog.Builder(this);
        		invalidentry.setTitle(R.string.Invalid_entry_title);
        		invalidentry.setMessage(R.string.Invalid_entry_message);
        		invalidentry.setPositiveButton(R.string.button_ok, null );
           		invalidentry.show();
        		edittext.setText("");
        	 } 
        	else
        	{
        		// Leading zeros are dropped, so "012" gives 12. A digit string too long for an int
        		// is rejected as an invalid entry.
        		try {
        			number = Integer.valueOf(inputnumber);
        		} catch (NumberFormatException e) {
        			AlertDialog.Builder invalidentry = new AlertDialog.Builder(this);
        			invalidentry.setTitle(R.string.Invalid_entry_title);
        			invalidentry.setMessage(R.string.Invalid_entry_message);
        			invalidentry.setPositiveButton(R.string.button_ok, null );
        			invalidentry.show();
        		}
        		edittext.setText("");
        	}
        }
        return number;    	
    }
      
    /**
     * Counts mismatches between stored answers and expected numbers, and a single mismatch fails.
     * Both outcomes restore plane1 and the first plate, then set the activity field i to 1 and
     * return 1 for the listener to use.
     */
    private int checkColorBlindness(){
    
    		// Expected answers in plate order; entry k belongs to plateArray[k].
    		int[] originalplatenumber = {12,8,29,5,3,15,74,6,45,5,7,16,73,26,42};
            int wrongcount=0;
            
            for(int i=0;i<15;i++){
            	if(enterednumber[i] != originalplatenumber[i]){
            		wrongcount++;
            	}
            }
            if(wrongcount == 0)	{	
            	
            	AlertDialog.Builder passmessage = new AlertDialog.Builder(this);
        		passmessage.setTitle(R.string.Test_pass_title);
        		passmessage.setMessage(R.string.Test_pass_message);
        		passmessage.setPositiveButton(R.string.button_ok, null );
        		passmessage.show();
        		
        		RelativeLayout layout = (RelativeLayout)findViewById(R.id.background);
                layout.setBackgroundResource(R.drawable.plane1);
            	
            	ImageView imageview = (ImageView)findViewById(R.id.imageView);
            	
            	imageview.setImageResource(plateArray[0]);

            }
            else	{
            	
            	AlertDialog.Builder failmessage = new AlertDialog.Builder(this);
        		failmessage.setTitle(R.string.Test_Fail_title);
        		failmessage.setMessage(R.string.Test_Fail_message);
        		failmessage.setPositiveButton(R.string.button_ok, null );
        		failmessage.show();
        		
        		RelativeLayout layout = (RelativeLayout)findViewById(R.id.background);
                layout.setBackgroundResource(R.drawable.plane1);
            	
            	ImageView imageview = (ImageView)findViewById(R.id.imageView);
            	
            	imageview.setImageResource(plateArray[0]);
            }
    return i=1;
    }
 }
