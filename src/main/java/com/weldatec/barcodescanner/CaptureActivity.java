/*
 * Scans a barcode through a camera preview and opens the matching content. After onCreate shows
 * the Preview view, update receives each decoded Result. It rejects text without the expected
 * scanner address, parses the number after "code=" into Globals.BarcodeID, and looks it up with
 * Globals.TrackID or Globals.QuizID depending on Globals.State. A hit starts ContentActivity or
 * QuizContent and finishes this screen, while a miss shows a Danish toast. The codeRecived flag
 * drops later results once one has been accepted, and onResume clears it.
 */
package com.weldatec.barcodescanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.Toast;

import com.weldatec.industrimuseet.Globals;
import com.weldatec.industrimuseet.Globals.State;
import com.weldatec.industrimuseet.R;
import com.weldatec.industrimuseet.data.Json;
import com.weldatec.industrimuseet.games.QuizContent;
import com.weldatec.industrimuseet.tour.ContentActivity;
import com.weldatec.industrimuseet.wrappers.QuizEntry;
import com.weldatec.industrimuseet.wrappers.Tour;
import com.google.czxing.Result;

import java.util.Observable;
import java.util.Observer;

public class CaptureActivity extends Activity implements Observer {

	private Preview preview;
	/**
	 * Set when a result has opened a screen so further results are ignored; cleared again on a
	 * failed lookup and on resume.
	 */
	private boolean codeRecived = false;
	
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.capture);        
        Button btnBack = (Button) findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();
			}
        });
        
        // When the manufacturer reads "unknown", no camera preview is built and the fixed tour 3,
        // 5 is opened on top of this activity; preview then stays null.
        if(Build.MANUFACTURER.equals("unknown"))
        {
        	//Phone checker
        	Tour t = Json.getTour(3, 5);
			final Intent startMovie = new Intent(this,ContentActivity.class);
			startMovie.putExtra("Name", t.Header);
			startMovie.putExtra("Description", t.Description);
			startMovie.putExtra("videoURL", t.getVideoURL());
			startActivity(startMovie);	
			
        	
        }
        else
        {
            // The preview becomes the whole content view, replacing the capture layout set above.
            preview = new Preview(this);
            setContentView(preview);
        }
        
        
    }

	@Override
	public void update(Observable observable, Object data) {
		if (codeRecived)
			return;

        final String s = ((Result) data).getText();  
        
        // Text without this address is turned away before parsing, so Globals.BarcodeID keeps its
        // earlier value.
        if (!s.contains("http://webtest.scanner.example/MobileWeb")){
			
        	Toast toast = Toast.makeText(this,"Der eksistere ikke nogen tur for den p\u00e5g\u00e6ldende kode", Toast.LENGTH_SHORT);
            toast.show();
            return;
        }
           
        
        // If parsing fails, Globals.BarcodeID is -1, which the lookup below finds nothing for.
        GetBarcodeID(s);
        // Example: in Tour state with TrackID 2 and a scan ending "code=7", the tour for (2, 7) is
        // fetched, and a non-null Header counts as found.
        if (Globals.State == State.Tour){
	        Tour t = Json.getTour(Globals.TrackID, Globals.BarcodeID);
			if (t.Header != null){
				codeRecived = true;
				final Intent startMovie = new Intent(this,ContentActivity.class);
				startMovie.putExtra("Name", t.Header);
				startMovie.putExtra("Description", t.Description);
				startMovie.putExtra("videoURL", t.getVideoURL());
				startActivity(startMovie);
				finish();
				return;
			}else
			{
	        	Toast toast = Toast.makeText(this,"Der fandtes ikke nogen tur for den p\u00e5g\u00e6ldende stregkode", Toast.LENGTH_SHORT);
	        	toast.show();
	        	codeRecived = false;
			}
        }
        // A separate check, not an else: a state that is neither Tour nor Quiz, including null,
        // matches neither branch and nothing happens.
        if (Globals.State == State.Quiz)
        {
        	QuizEntry q = Json.getQuizEntry(Globals.QuizID, Globals.BarcodeID);
        	if (q.QuizQuestion != null){
        		codeRecived = true;
        		final Intent startQuiz = new Intent(this,QuizContent.class);
        		startQuiz.putExtra("QuizQuestion", q.QuizQuestion);
        		startActivity(startQuiz);
        		finish();
        	}
        	else
			{
	        	Toast toast = Toast.makeText(this,"Der fandtes ikke nogen tur for den p\u00e5g\u00e6ldende stregkode", Toast.LENGTH_SHORT);
	        	toast.show();
	        	codeRecived = false;
			}
        	
        }
	}
	
	/**
	 * Takes the digits after "code=" up to the first lowercase letter. For example, "code=42" and
	 * "code=42x" both give 42. Any failure, such as a missing "code=" or non-numeric text, gives
	 * -1, so no earlier scan's id is looked up.
	 */
	private void GetBarcodeID(String s){
		try
		{
			// Trace: "x?code=42b" splits into "x?" and "42b", then "42b" splits at the first
			// lowercase letter into "42". Without "code=" only one element remains, so result[1]
			// throws. An uppercase letter is not cut off, so "42B" fails parseInt.
			String[] result = s.split("code=");
			result = result[1].split("[a-z]");
			String code = result[0];
        	Globals.BarcodeID = Integer.parseInt(code);
        	
		}catch(Exception e){
			Globals.BarcodeID = -1;
		}
		
	}
	

	@Override
	protected void onPause(){
		// On the "unknown" manufacturer path there is no preview, so only a built preview has its
		// driver closed.
		if (preview != null){
			preview.closeDriver();
		}
		super.onPause();
	}
	
	@Override
	public void onBackPressed() {
		CaptureActivity.this.finish();
	}
	
	@Override
	protected void onResume() {
		// Clearing the flag lets a user who comes back to this screen scan again.
		codeRecived = false;
		super.onResume();
	}



}
