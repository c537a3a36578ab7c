/*
 * Holds one quiz question with its correct answer, two wrong answers, intro and outro sounds,
 * outro text and image.
 */
package com.weldatec.industrimuseet.wrappers;

public class QuizEntry {
	
	public String QuizQuestion;
	public String QuizCorrect;
	public String QuizWrong1;
	public String QuizWrong2;
	public String QuizIntroAndQuestionSound1NameAndExtension;
	public String QuizIntroAndQuestionSound2NameAndExtension;
	
	public String QuizOutro;
	public String QuizOutroSound1NameAndExtension;
	public String QuizOutroSound2NameAndExtension;
	
	
	public String QuizImageNameAndExtention;
}
