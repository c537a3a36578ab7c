/*
 * Shows whether the last quiz answer was right, using the extras sent by QuizContent. It shows the
 * outro, and the right answer when the choice was wrong. The progress bar and title come from
 * Globals. The button opens the barcode scanner for the next question, or QuizEvaluation once the
 * stored results match the quiz's question count, and its label changes to match.
 */
package com.weldatec.industrimuseet.games;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.weldatec.barcodescanner.CaptureActivity;
import com.weldatec.industrimuseet.Globals;
import com.weldatec.industrimuseet.R;
import com.weldatec.industrimuseet.extensions.CActivity;

public class ResultAcitivity extends CActivity {
	
	private boolean correct;
	private String correctAnsware;
	private String outro;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quiz_result);
		
		getBundleStrings();
		super.OpenMenu();
		
		QuizProgressBar progrssbar = (QuizProgressBar)findViewById(R.id.progrssbar);
		progrssbar.setProgess(Globals.getQuizPercentAnswared());
		
		TextView tvTitle = (TextView)findViewById(R.id.tvTitle);
		tvTitle.setText(Globals.QuizName);
	
		TextView tvResult = (TextView)findViewById(R.id.tvResult);
		TextView tvOutro = (TextView)findViewById(R.id.tvOutro);
		TextView tvCorrectAnsware = (TextView)findViewById(R.id.tvRightAnsware);

		tvOutro.setText(outro);
		if(correct){
			tvResult.setText("Tillykke, dit svar er rigtigt.");
		}
		else{
			tvResult.setText("Desv\u00e6rre, dit svar er forkert.");
			tvCorrectAnsware.setText(correctAnsware);
		}
		
		Button btnScan = (Button)findViewById(R.id.btnScan);
		// This same count check sets the label here and is repeated when the button is clicked.
		if(Globals.NumberOfQuizQuestions == Globals.QuizResults.size()){
			btnScan.setText("Se resultat");
		}
		
		btnScan.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	        	Intent i = new Intent(v.getContext(), CaptureActivity.class);
	        	
	        	if(Globals.NumberOfQuizQuestions == Globals.QuizResults.size()){
	        		i = new Intent(v.getContext(),QuizEvaluation.class);
	        	}
	        	
				startActivity(i);
				finish();
	        }
	    });				
	}

	
	private void getBundleStrings(){
		try{
			Bundle b = getIntent().getExtras();
			// getBoolean gives false when the extra is absent, so a missing flag is shown as a
			// wrong answer.
			correct = b.getBoolean("correct");
			// Absent strings leave correctAnsware and outro null.
			if(b.getString("rightAnsware") != null)
			{
				correctAnsware = b.getString("rightAnsware");
			}
			if(b.getString("outro") != null)
			{
				outro = b.getString("outro");
			}	
		}catch(Exception e){}
	}
}
