/*
 * Static fields carry the current barcode, track, quiz and mode between screens. The helper
 * methods summarize QuizResults, which maps a barcode id to the answer stored for it.
 */
package com.weldatec.industrimuseet;

import com.weldatec.industrimuseet.wrappers.Answer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * App-wide mutable state shared between screens. QuizResults is null until
 * WeldatecApplication.onCreate runs.
 */
public class Globals {
	public static int BarcodeID;
	public static int TrackID;
	public static int QuizID;
	public static State State;
	public static HashMap<Integer, Answer> QuizResults;
	public static int NumberOfQuizQuestions;
	public static String QuizName;
	
	public enum State{
		Tour,
		Quiz
	}
	
	/**
	 * True when the current Globals.BarcodeID already has a stored answer.
	 */
	public static boolean isQuizAnswared(){
		return QuizResults.containsKey(BarcodeID);
	}
	
	public static Answer getAnswarToQuizID(int barKodeId){
		return QuizResults.get(barKodeId);
	}
	
	/**
	 * Truncated percentage of questions answered: 3 answers out of 8 questions gives 0.375 * 100 =
	 * 37. An empty map returns 0 before any division.
	 */
	public static int getQuizPercentAnswared(){
		int count = QuizResults.size();
		if (count == 0)
			return 0; //Hindrer Divide by Zero
		
		return (int)(((float) count / (float)NumberOfQuizQuestions) * 100);
	}
	
	
	/**
	 * Counts the stored answers whose isCorrect flag is set.
	 */
	public static int getNumberOfCorrect(){
		int correct = 0;
		Iterator<Map.Entry<Integer, Answer>> iter = QuizResults.entrySet().iterator();
		
		
		
		while (iter.hasNext()) {
			Map.Entry<Integer, Answer> pairs = iter.next();
			Answer a = pairs.getValue();
			if (a.isCorrect)
				correct++;
		}
		
		return correct;
	}
}
