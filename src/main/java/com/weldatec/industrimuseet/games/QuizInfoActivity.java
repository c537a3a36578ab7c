/*
 * Intro screen for the quiz chosen in the games list. It shows the name and description passed as
 * extras, and a scan button that opens the barcode CaptureActivity.
 */
package com.weldatec.industrimuseet.games;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.weldatec.barcodescanner.CaptureActivity;
import com.weldatec.industrimuseet.R;
import com.weldatec.industrimuseet.extensions.CActivity;

public class QuizInfoActivity extends CActivity {

	private String name;
	private String description;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quiz);
		
		TextView title = (TextView)findViewById(R.id.tvTitle);
		TextView tvDescription = (TextView)findViewById(R.id.tvQuizContent);

		super.OpenMenu();
		getBundleStrings();
		
		// Missing extras leave both fields null, so the layout's own texts stay in place.
		if(name != null){
			title.setText(name);
		}
		if(description != null){
			tvDescription.setText(description);
		}

		Button btnScan = (Button)findViewById(R.id.btnScan);
		btnScan.setText("Scan kode");
		btnScan.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.button3));
		
		btnScan.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	        	Intent i = new Intent(v.getContext(), CaptureActivity.class);
				startActivity(i);
	        }
	    });		
	}

	/**
	 * Any exception while reading the extras, such as a null bundle, is caught, and name and
	 * description stay null.
	 */
	private void getBundleStrings(){
		try{
			Bundle b = getIntent().getExtras();
			name = b.getString("Name");
			description = b.getString("Description");
		}catch(Exception e){}
	}	
}
