/*
 * Builds list rows from the listarrow layout, one per string in listItems. When tracks or quizzes
 * are supplied, each row also shows that item's QR-code count and an icon loaded from its list
 * image address. With neither, the QR icon is hidden and a movie icon is shown instead. Tracks win
 * over quizzes when both are set. The track or quiz list is read at the same positions as
 * listItems, so both must have the same order and length.
 */
package com.weldatec.industrimuseet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatec.industrimuseet.web.web;
import com.weldatec.industrimuseet.wrappers.Quiz;
import com.weldatec.industrimuseet.wrappers.Track;

import java.util.ArrayList;

public class ArrayAdapterExtra extends ArrayAdapter<String> {

	private Context context;
	private String[] listItems;
	private ArrayList<Track> tracks;
	/**
	 * Null until setQuizes is called; neither constructor sets it.
	 */
	private ArrayList<Quiz> quizes;
	
	public ArrayAdapterExtra(Context context, String[] listItems, ArrayList<Track> tracks) {
		super(context, R.layout.listarrow,R.id.tvListView,listItems);
		this.context = context;
		this.listItems = listItems;
		this.tracks = tracks;
	}
	
	public ArrayAdapterExtra(Context context, String[] listItems) {
		super(context, R.layout.listarrow,R.id.tvListView,listItems);
		this.context = context;
		this.listItems = listItems;
	}
	
	public void setQuizes(ArrayList<Quiz> quizes){
		this.quizes = quizes;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Get LayoutInflater object.
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Get the row layout from the inflater.
		View row = inflater.inflate(R.layout.listarrow, parent, false);
		// The QR icon is hidden only when neither tracks nor quizzes were given.
		if(quizes == null && tracks == null)
			((ImageView) row.findViewById(R.id.qricon)).setVisibility(View.INVISIBLE);
		// Display the header text.
		TextView header = (TextView) row.findViewById(R.id.tvListView);
		header.setText(listItems[position]);
		
		TextView qrCount = (TextView) row.findViewById(R.id.tvQRCount);
		
		if(tracks != null)
		{
			qrCount.setText(Integer.toString(tracks.get(position).NumberOfQRCodes));   //Her sætter vi tallet i qr-kode boksen
		}
		else if(quizes != null)
		{
			qrCount.setText(Integer.toString(quizes.get(position).NumberOfQRCodes));   //Her sætter vi tallet i qr-kode boksen
		}
		
		ImageView img = (ImageView) row.findViewById(R.id.icon);
		
		
		// The bitmap is fetched through web.getBitmapFromURL each time a row is built. Any
		// exception is printed and the row is returned with its icon unchanged.
		try{
			if(tracks != null && tracks.size() > 0)
			{
				img.setImageBitmap(web.getBitmapFromURL(tracks.get(position).GetListImageURL()));
			}else if(quizes != null && quizes.size() > 0){
				img.setImageBitmap(web.getBitmapFromURL(quizes.get(position).GetListImageURL()));
			}
			else
			{
				img.setImageResource(R.drawable.movie_icon);
			}
			
		}
		catch(Exception e){
			e.printStackTrace();
		}
		
		
		
		
		return row;	
	}

}
