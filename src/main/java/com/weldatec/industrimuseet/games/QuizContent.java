/*
 * Shows one quiz question, fetched for the current quiz and scanned code (Globals.QuizID and
 * Globals.BarcodeID). The right answer and two wrong answers go on three radio buttons in a random
 * arrangement. On Next, the choice is stored in Globals.QuizResults under the barcode ID unless
 * that code was already answered, and ResultAcitivity opens with the correct flag and outro. If
 * the stored results already match the question count, QuizEvaluation opens instead. The quiz
 * field stays null until the background task delivers the entry, and the Next handler waits for
 * it.
 */
package com.weldatec.industrimuseet.games;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.weldatec.industrimuseet.Globals;
import com.weldatec.industrimuseet.R;
import com.weldatec.industrimuseet.data.Json;
import com.weldatec.industrimuseet.extensions.CActivity;
import com.weldatec.industrimuseet.wrappers.Answer;
import com.weldatec.industrimuseet.wrappers.QuizEntry;

import java.util.Random;

public class QuizContent extends CActivity {
	
	private Random rand;
	private QuizEntry quiz;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quiz_content);
		
		rand = new Random();		
		super.OpenMenu();
		
		QuizProgressBar progrssbar = (QuizProgressBar)findViewById(R.id.progrssbar);
		// The bar is set once, from the share of questions already answered, before this
		// question's answer is stored.
		progrssbar.setProgess(Globals.getQuizPercentAnswared());
		
		TextView tvTitle = (TextView)findViewById(R.id.tvTitle);
		tvTitle.setText(Globals.QuizName);
		
		Button btnNext = (Button)findViewById(R.id.btnNext);
		btnNext.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	        	// Nothing happens until the entry has arrived and a choice is checked. With no
	        	// choice, getCheckedRadioButtonId gives -1 and findViewById(-1) returns null.
	        	RadioGroup rg = (RadioGroup)findViewById(R.id.rgChoices);
	        	RadioButton rb = (RadioButton)findViewById(rg.getCheckedRadioButtonId());
	        	
	        	if(rb != null && quiz != null){
		        	Intent i = new Intent(v.getContext(),ResultAcitivity.class);
		        	
		        	// Checked before anything is recorded. For example, with 5 questions and 5
		        	// stored results, the evaluation opens and this choice is neither graded nor
		        	// stored.
		        	if(Globals.NumberOfQuizQuestions == Globals.QuizResults.size()){
		        		i = new Intent(v.getContext(),QuizEvaluation.class);
		        	}
		        	else{
		        		// The chosen text counts as right only when it is QuizCorrect itself.
		        		if(quiz.QuizCorrect.contentEquals(rb.getText())){
		        			i.putExtra("correct", true);
		        			i.putExtra("outro", quiz.QuizOutro);
		        			
		        			// A code answered before keeps its first stored answer. The result
		        			// screen still reports whether this new choice is right.
		        			if(Globals.isQuizAnswared() == false){
		        				// Keyed by barcode ID, so each scanned code holds at most one
		        				// answer.
		        				Globals.QuizResults.put(Globals.BarcodeID, new Answer((String)rb.getText(), true));
		           			}
		        			
		        		}
		        		else{
		        			i.putExtra("correct", false);
		        			i.putExtra("rightAnsware", quiz.QuizCorrect);
		        			i.putExtra("outro", quiz.QuizOutro);	        			
		        			
		           			if(Globals.isQuizAnswared() == false){
		        				Globals.QuizResults.put(Globals.BarcodeID, new Answer((String)rb.getText(), false));
		           			}	           			
		           			
		        		}
		        	}			
		        	// Finishing here keeps the question screen off the back stack once an answer
		        	// is submitted.
		        	startActivity(i);	
					finish();
				
	        	}
	        }
	    });
		new QuizTask().execute();
	}
	
	/**
	 * Runs on the UI thread from onPostExecute, so it can touch the views directly.
	 */
	private void setQuizEntry(QuizEntry quiz){
		this.quiz =quiz;
		
		// Set the quiz question
		if(quiz.QuizQuestion != null){
			TextView tvQuestion = (TextView)findViewById(R.id.tvQuestion);
			tvQuestion.setText(quiz.QuizQuestion);
		}
		
		RadioButton rb1 = (RadioButton)findViewById(R.id.rb1);
		RadioButton rb2 = (RadioButton)findViewById(R.id.rb2);
		RadioButton rb3 = (RadioButton)findViewById(R.id.rb3);

		//returns a pseudorandom int between 0 (inclusive) and the specified value (exclusive)
		int correctPosition = rand.nextInt(3);
	
		// Position 0 puts the right answer on rb1. Position 1 puts it on rb2, with wrong 2 on rb1
		// and wrong 1 on rb3. Position 2 puts it on rb3, with wrong 2 on rb1 and wrong 1 on rb2.
		if(correctPosition == 0){
			rb1.setText(quiz.QuizCorrect);
			rb2.setText(quiz.QuizWrong1);
			rb3.setText(quiz.QuizWrong2);
		}
		else if(correctPosition == 1){
			rb2.setText(quiz.QuizCorrect);
			rb1.setText(quiz.QuizWrong2);
			rb3.setText(quiz.QuizWrong1);
		}
		else{
			rb3.setText(quiz.QuizCorrect);
			rb2.setText(quiz.QuizWrong1);
			rb1.setText(quiz.QuizWrong2);
		}
		
		TextView tvAllready = (TextView)findViewById(R.id.tvAllreadyAnswared);
		// For a code already answered, the notice is shown and the buttons are locked to the
		// stored choice.
		if(Globals.isQuizAnswared()){
			tvAllready.setVisibility(View.VISIBLE);
			setAnswered();
		}
		else {
			tvAllready.setVisibility(View.INVISIBLE);	
		}
	}
	
	/**
	 * Checks the button whose label is the stored answer and disables the others, so
	 * the stored choice cannot be changed here.
	 */
	private void setAnswered(){
		RadioButton rb1 = (RadioButton)findViewById(R.id.rb1);
		RadioButton rb2 = (RadioButton)findViewById(R.id.rb2);
		RadioButton rb3 = (RadioButton)findViewById(R.id.rb3);
		
		// Matching is by label text, because the shuffle may have placed the stored answer on any
		// of the three buttons.
		Answer answar = Globals.getAnswarToQuizID(Globals.BarcodeID);
	
		if(answar.answerString.contentEquals(rb1.getText())){
			rb1.setChecked(true);
			rb2.setEnabled(false);
			rb3.setEnabled(false);
		}
		if(answar.answerString.contentEquals(rb2.getText())){
			rb2.setChecked(true);
			rb1.setEnabled(false);
			rb3.setEnabled(false);			
		}
		if(answar.answerString.contentEquals(rb3.getText())){
			rb3.setChecked(true);
			rb2.setEnabled(false);
			rb1.setEnabled(false);			
		}		
	}
		
	private class QuizTask extends AsyncTask<String, Void, QuizEntry> {
		
		@Override
		protected QuizEntry doInBackground(String... params) {
			// Both IDs are read when the task runs, so they must be set before this screen opens.
			return Json.getQuizEntry(Globals.QuizID, Globals.BarcodeID);
		}

		protected void onPreExecute() {
			// This assigns CActivity's protected dialog field, so CActivity.onDestroy can dismiss
			// it if the screen closes before loading ends.
			dialog = new ProgressDialog(QuizContent.this);
			dialog.setMessage("Henter...");
			dialog.show();
		}

		@Override
		protected void onPostExecute(final QuizEntry result) {
			 setQuizEntry(result);
			 if(dialog.isShowing()){
				dialog.dismiss();
			 }
		}
	}
}
