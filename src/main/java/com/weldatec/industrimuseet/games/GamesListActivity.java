/*
 * Lists the quizzes as a tappable list of names. The quizzes load through Json.getQuizes on a
 * background task, with a progress dialog showing meanwhile. Tapping an entry stores that quiz's
 * ID, name and question count in Globals for the later quiz screens, then opens QuizInfoActivity.
 * The dialog field is shared by the task and onDestroy. The options menu and the back key behave
 * as they do on the CActivity screens, though this class extends ListActivity instead.
 */
package com.weldatec.industrimuseet.games;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.weldatec.industrimuseet.ArrayAdapterExtra;
import com.weldatec.industrimuseet.Globals;
import com.weldatec.industrimuseet.MenuExcecuter;
import com.weldatec.industrimuseet.R;
import com.weldatec.industrimuseet.data.Json;
import com.weldatec.industrimuseet.tour.TourListActivity;
import com.weldatec.industrimuseet.wrappers.Quiz;

import java.util.ArrayList;

public class GamesListActivity extends ListActivity {

	/**
	 * Starts empty. PopulateList replaces it with one name per quiz, in list order, so a row
	 * position is also an index into the quiz list.
	 */
	String[] listItems = {};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);
		
		ImageView ivMenu = (ImageView)findViewById(R.id.ivMenu);		
		ivMenu.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	        	openOptionsMenu();
	        }
	    });	
	    
		TextView tvTitle = (TextView)findViewById(R.id.tvTitle);
		tvTitle.setText("Spil");
		
		// The dialog is created and shown in onPreExecute on the UI thread before doInBackground
		// starts.
		new QuizTask().execute();
	}
		
	 @Override
	protected void onResume() {
		super.onResume();
		// Set on every resume, not only on create, so coming back from another screen marks the
		// state as quiz again.
		Globals.State = Globals.State.Quiz;
	}	
	
	@Override
	public void onBackPressed() {
		// Back does not return to the previous screen. It opens the tour list and finishes this
		// one.
		Intent i = new Intent(this,TourListActivity.class);
		startActivity(i);
		finish();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.nav_menu, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Stays true for the four navigation items. Any other id takes the framework's own result.
		boolean optionSelected = true;
		// Handle item selection
	    switch (item.getItemId()) {
	 		case R.id.track:
	            MenuExcecuter.Tracks(this);
	            break;
	        case R.id.images:
	        	MenuExcecuter.Images(this);
	            break;	            
	        case R.id.games:
	        	MenuExcecuter.Games(this);
	            break;	           
	        case R.id.about:
	        	MenuExcecuter.About(this);
	            break;	          
	        default:
	        	optionSelected = super.onOptionsItemSelected(item);
	    }
		return  optionSelected;
	}
	
	private ProgressDialog dialog;

	@Override
	protected void onDestroy() {
		// A screen that goes before its task ends takes the dialog along, so no window leaks;
		// onPostExecute then finds it closed.
		if (dialog.isShowing())
			dialog.dismiss();
		super.onDestroy();
	}
	
	private class QuizTask extends AsyncTask<String, Void, ArrayList<Quiz>> {
		
		@Override
		protected ArrayList<Quiz> doInBackground(String... params) {
			// Runs off the UI thread. The list it returns is handed unchanged to PopulateList in
			// onPostExecute.
			return Json.getQuizes();
		}

		protected void onPreExecute() {
			dialog = new ProgressDialog(GamesListActivity.this);
			dialog.setMessage("Henter...");
			dialog.show();		
		}

		@Override
		protected void onPostExecute(final ArrayList<Quiz> result) {
			 PopulateList(result);
			 if(dialog.isShowing()){
				dialog.dismiss();
			 }
		}
	}
	
	
	private void PopulateList(final ArrayList<Quiz> quizes){
		 // An empty result is treated as a network problem and shows a long toast instead of
		 // building the list.
		 if (quizes.size() >= 1){
			 listItems = new String[quizes.size()];
			
			int i = 0;
			for (Quiz quiz : quizes) {
				listItems[i] = quiz.Name;
				i++;
			}
											
			ArrayAdapterExtra arrayAdapt = new ArrayAdapterExtra(this,listItems);
			// The adapter receives the full quiz objects as well as the names array.
			arrayAdapt.setQuizes(quizes);
			setListAdapter(arrayAdapt);
	
			ListView lv = getListView();
	
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, android.view.View v, int position, long id) {
					Intent i = new Intent(v.getContext(),QuizInfoActivity.class);

					// Globals carries the chosen quiz to later screens. The question count there
					// decides when QuizContent and ResultAcitivity switch to the evaluation
					// screen.
					Globals.QuizID = quizes.get(position).ID;
					Globals.QuizName = quizes.get(position).Name;
					Globals.NumberOfQuizQuestions = quizes.get(position).NumberOfQuizQuestions;

					
					// QuizInfoActivity reads the Name and Description extras to fill its title and
					// text.
					i.putExtra("Name", quizes.get(position).Name);
					i.putExtra("Description", quizes.get(position).Description);
					i.putExtra("QRCodeText", quizes.get(position).QRCodeText);
					startActivity(i);
	            }			
			});
		 }
		 else{
        	String message = "Netv\u00e6rksproblemer";
        	Toast toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
        	toast.show();
        	
		 }
	}
	
}
