/*
 * Tests the quiz flow against the default museum data and the static Globals that carry quiz state
 * between screens. The quiz list copies the chosen quiz into Globals and opens its intro, and the
 * intro opens the scanner. Each question screen judges and stores an answer, and the result screen
 * leads to the evaluation once all questions are answered. An answered question reopens locked.
 * The answer helper plays one question and first checks that Next does nothing without a choice.
 */
package com.weldatec.industrimuseet.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.weldatec.barcodescanner.CaptureActivity;
import com.weldatec.industrimuseet.Globals;
import com.weldatec.industrimuseet.MuseumRun;
import com.weldatec.industrimuseet.R;
import com.weldatec.industrimuseet.tour.TourListActivity;
import com.weldatec.industrimuseet.wrappers.Answer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class GamesTest extends MuseumRun {

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static String screen(Intent intent) {
		return intent.getComponent().getClassName();
	}

	/** Opens the question of a code and answers it; gives the screen that Next opened. */
	private static Intent answer(int barcode, String choice) throws Exception {
		Globals.BarcodeID = barcode;
		QuizContent quiz = start(QuizContent.class);
		// The question loads in the background; empty text means it has not arrived yet.
		await(() -> text(quiz, R.id.tvQuestion).length() > 0);
		quiz.findViewById(R.id.btnNext).performClick();
		assertNull("Next without a choice stays", next(quiz));
		// If no radio text equals choice, nothing is checked, and the second Next starts nothing,
		// just like the first.
		for (int id : new int[] { R.id.rb1, R.id.rb2, R.id.rb3 })
			if (text(quiz, id).equals(choice))
				((RadioButton) quiz.findViewById(id)).setChecked(true);
		quiz.findViewById(R.id.btnNext).performClick();
		return next(quiz);
	}

	@Test
	public void quizListPickOpensTheIntroThatScans() throws Exception {
		GamesListActivity games = start(GamesListActivity.class);
		ListView lv = games.getListView();
		await(() -> lv.getAdapter());
		shadowOf(lv).populateItems();
		// Row 0 is quiz 10 with two codes; picking it copies the id, name and question count into
		// Globals.
		assertEquals("2", ((TextView) lv.getChildAt(0).findViewById(R.id.tvQRCount)).getText().toString());
		shadowOf(lv).performItemClick(0);
		assertEquals(10, Globals.QuizID);
		assertEquals("Museumsquizzen", Globals.QuizName);
		assertEquals(2, Globals.NumberOfQuizQuestions);

		QuizInfoActivity intro = start(QuizInfoActivity.class, next(games));
		// Back from the quiz list opens the tour list instead of just closing.
		games.onBackPressed();
		assertEquals(TourListActivity.class.getName(), screen(next(games)));
		assertEquals("Museumsquizzen", text(intro, R.id.tvTitle));
		assertEquals("Find koderne og svar på spørgsmålene.", text(intro, R.id.tvQuizContent));
		assertEquals("Scan kode", text(intro, R.id.btnScan));
		intro.findViewById(R.id.btnScan).performClick();
		assertEquals(CaptureActivity.class.getName(), screen(next(intro)));

		// Same early-destroy check as the sponsor screen: no dialog is left showing.
		Robolectric.buildActivity(GamesListActivity.class).create().start().resume().pause().stop().destroy();
		assertFalse("a list gone before its quizzes arrive takes its dialog along", ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void noQuizzesSaysNetworkProblems() throws Exception {
		useData("{}");
		start(GamesListActivity.class);
		assertEquals("Netværksproblemer", await(ShadowToast::getTextOfLatestToast));
	}

	@Test
	public void answersAreJudgedStoredAndEvaluated() throws Exception {
		// Globals is static, so answers stored by other tests are cleared and the quiz is set
		// explicitly.
		Globals.QuizResults.clear();
		Globals.QuizID = 10;
		Globals.NumberOfQuizQuestions = 2;

		// Barcode 1 is answered correctly, and the answer is stored under that barcode id.
		Intent right = answer(1, "Damp");
		ResultAcitivity result = start(ResultAcitivity.class, right);
		assertEquals("Tillykke, dit svar er rigtigt.", text(result, R.id.tvResult));
		assertEquals("Dampmaskinen drev det hele.", text(result, R.id.tvOutro));
		assertEquals("Damp", Globals.getAnswarToQuizID(1).answerString);

		// Barcode 2 is answered wrongly, so the right answer is shown. With 2 of 2 now answered,
		// the button label changes and leads to the evaluation, which counts 1 right.
		result = start(ResultAcitivity.class, answer(2, "To"));
		assertEquals("Desværre, dit svar er forkert.", text(result, R.id.tvResult));
		assertEquals("Hundredvis", text(result, R.id.tvRightAnsware));
		assertEquals("Se resultat", text(result, R.id.btnScan));
		result.findViewById(R.id.btnScan).performClick();
		QuizEvaluation evaluation = start(QuizEvaluation.class, next(result));
		assertEquals("Du fik 1 ud af 2 rigtige", text(evaluation, R.id.tvEvaluation));

		Globals.BarcodeID = 1;
		// Reopening barcode 1 shows the already-answered label, with only the stored choice
		// checked and enabled.
		QuizContent again = start(QuizContent.class);
		await(() -> text(again, R.id.tvQuestion).length() > 0);
		assertEquals(View.VISIBLE, again.findViewById(R.id.tvAllreadyAnswared).getVisibility());
		for (int id : new int[] { R.id.rb1, R.id.rb2, R.id.rb3 }) {
			RadioButton rb = again.findViewById(id);
			assertEquals(rb.getText().equals("Damp"), rb.isChecked());
			assertEquals(rb.getText().equals("Damp"), rb.isEnabled());
		}
	}

	@Test
	public void globalsCountAnswersAndCorrectOnes() {
		Globals.QuizResults.clear();
		Globals.NumberOfQuizQuestions = 4;
		// With no answers out of four questions, the percentage is 0.
		assertEquals(0, Globals.getQuizPercentAnswared());
		Globals.QuizResults.put(7, new Answer("Damp", true));
		Globals.QuizResults.put(8, new Answer("Vind", false));
		Globals.QuizResults.put(9, new Answer("Hundredvis", true));
		// Three stored answers out of four questions give 75 percent, and two of the three are
		// correct.
		assertEquals(75, Globals.getQuizPercentAnswared());
		assertEquals(2, Globals.getNumberOfCorrect());
		// isQuizAnswared checks whether BarcodeID has a stored answer: 8 has one and 1 has not.
		Globals.BarcodeID = 8;
		assertTrue(Globals.isQuizAnswared());
		Globals.BarcodeID = 1;
		assertFalse(Globals.isQuizAnswared());
	}
}
