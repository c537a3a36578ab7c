/*
 * Shows the introduction to a track: its title, description, scan instructions and an image. All
 * of them come from intent extras sent by TourListActivity or by ContentActivity's home button,
 * and each text or image is set only when its extra is present. The scan button opens the barcode
 * scanner without finishing this screen, so going back returns here.
 */
package com.weldatec.industrimuseet.tour;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatec.barcodescanner.CaptureActivity;
import com.weldatec.industrimuseet.R;
import com.weldatec.industrimuseet.extensions.CActivity;
import com.weldatec.industrimuseet.web.web;

public class InfoActivity extends CActivity {
	
	private String name;
	private String description;
	private String qrDescription;
	private String imageUrl;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.tour_info);
        
       super.OpenMenu();
        
        getBundleStrings();

        if(description != null){
        	TextView infoText = (TextView) findViewById(R.id.tvTourInfo);
        	infoText.setText(description);
        }
        
        if(name != null)
		{
        	TextView title = (TextView) findViewById(R.id.tvTitle);
        	title.setText(name);
		}
        
        if(qrDescription != null)
		{
        	TextView qrtext = (TextView) findViewById(R.id.tvScanInfo);
        	qrtext.setText(qrDescription);
		}
        
        if(imageUrl != null){
        	ImageView imgDesc = (ImageView) findViewById(R.id.imgTourInfo);
			
			try {
				// The image is downloaded during this call; any failure prints the trace and the
				// screen still opens without it.
				imgDesc.setImageBitmap(web.getBitmapFromURL(imageUrl));
			}catch (Exception e) {
				e.printStackTrace();
			}
        }
        
        Button scanCode = (Button)findViewById(R.id.btnScan);    
        scanCode.setText("Scan kode");
		scanCode.setBackgroundDrawable(getResources().getDrawable(R.drawable.button3));
		scanCode.setOnClickListener(new OnClickListener() {
			public void onClick(View v){				
				Intent i = new Intent(v.getContext(),CaptureActivity.class);
				startActivity(i);	
			}
		});
        
    }
	
    private void getBundleStrings(){

    	// The keys match the ones both callers put. A missing bundle or key leaves the field null,
    	// and the matching view is skipped.
    	try{
            Bundle b = getIntent().getExtras();
            name = b.getString("TrackName");
            description = b.getString("TrackDescription");
            qrDescription= b.getString("QRDescription");
            imageUrl = b.getString("ImageURL");           
    	}catch(Exception e){}
    	

    }


}
