/*
 * Holds one answer option's text and whether it is the correct one.
 */
package com.weldatec.industrimuseet.wrappers;

public class Answer {
	
	public String answerString;
	public boolean isCorrect;
	
	public Answer(String answer, boolean isCorrect)
	{
		this.answerString = answer;
		this.isCorrect = isCorrect;
	}
	
}
