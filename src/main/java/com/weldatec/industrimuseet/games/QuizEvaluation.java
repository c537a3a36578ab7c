/*
 * Final quiz screen. It shows a sentence built from Globals.getNumberOfCorrect and the quiz's
 * question count, for example "Du fik 3 ud af 5 rigtige" when three of five answers were right.
 */
package com.weldatec.industrimuseet.games;

import android.os.Bundle;
import android.widget.TextView;

import com.weldatec.industrimuseet.Globals;
import com.weldatec.industrimuseet.R;
import com.weldatec.industrimuseet.extensions.CActivity;

public class QuizEvaluation extends CActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quiz_evaluation);
		super.OpenMenu();
	
		TextView tvTitle = (TextView)findViewById(R.id.tvTitle);
		tvTitle.setText("Resultat");	
		
		TextView tvEval = (TextView)findViewById(R.id.tvEvaluation);
		String evaluation = "Du fik " + Globals.getNumberOfCorrect() + " ud af " + Globals.NumberOfQuizQuestions + " rigtige";
		tvEval.setText(evaluation);
	}
}
