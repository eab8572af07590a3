package com.valsavex.windows8appdev100;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class MainActivity extends Activity implements View.OnClickListener

{
	// Placeholder for the logo
	public ImageView askVideoLogo;
	// Appearance of video title
	public TextView videoTitle;
	// Appearance of video description
	public TextView descriptionTitle;
	// Appearance of author description
	public TextView authorTitle;
	// Appearance of play tutorial title
	public TextView playTutorialText;
	// Appearance of chapterList title
	public TextView chapterListText;	
	// Appearance of moretutorials title
	public TextView moretutorialsText;
	// webpage var
	Uri uri;

	// Maintain a reference to the play button
	public ImageButton playButton;
	// Maintain a reference to the chapter button
	public ImageButton chapterButton;
	// Maintain a reference to the more button
	public ImageButton moreButton;
	// Maintain a reference to width and height
	public int playButtonBitmapHeight,playButtonBitmapWidth;
	// Maintain a reference to the Manifest object
	public Manifest manifest;
	// Name of this activity
	public String mainactivityName="main_activity";

	String readLine = null;	
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

     // Make sure that the JSON file can be parsed and update manifest 
     		manifest = new Manifest(getResources().openRawResource(R.raw.manifest));
     		
     	// Use correct layout for screen type
     			DisplayMetrics dm = new DisplayMetrics();	
     			getWindowManager().getDefaultDisplay().getMetrics(dm);

     			int height = dm.heightPixels;
     			int width = dm.widthPixels;	

     			// Same exact-resolution matching as ChapterActivity, but with different logo
     			// scales (500, 300, 400); unmatched sizes use activity_main and keep the logo
     			// unscaled.
     			if ((width == 1196) && (height == 720)) {
     				setContentView(R.layout.activity_main_1280752);
     				askVideoLogo = (ImageView) findViewById(R.id.imageView1);
     				ScaleImage.ScaleImage(askVideoLogo, 500);
     			} 
     			else if((width == 1280) && (height == 800))
     			{
     				setContentView(R.layout.activity_main_1280752);
     				askVideoLogo = (ImageView) findViewById(R.id.imageView1);
     				ScaleImage.ScaleImage(askVideoLogo, 500);
     			}
     			else if((width == 1280) && (height == 720))
     			{
     				setContentView(R.layout.activity_main_1280752);
     				askVideoLogo = (ImageView) findViewById(R.id.imageView1);
     				ScaleImage.ScaleImage(askVideoLogo, 500);
     			}
     			else if((width == 854) && (height == 480))
     			{
     				setContentView(R.layout.activity_main800480);
     				askVideoLogo = (ImageView) findViewById(R.id.imageView1);
     				ScaleImage.ScaleImage(askVideoLogo, 300);
     			}
     			else if ((width == 1280) && (height == 736))
     			{
     				// Here 1280x736 has its own layout and a logo scale of 400.
     				setContentView(R.layout.activity_main1280736);
     				askVideoLogo = (ImageView)findViewById(R.id.imageView1);
     				ScaleImage.ScaleImage(askVideoLogo,400);
     			}
     			else if((width == 800) && (height == 480))
     			{
     				setContentView(R.layout.activity_main800480);
     				askVideoLogo = (ImageView) findViewById(R.id.imageView1);
     				ScaleImage.ScaleImage(askVideoLogo, 300);
     			}
     			else {
     				setContentView(R.layout.activity_main);
     				askVideoLogo = (ImageView) findViewById(R.id.imageView1);
     			}
     	
     		// Set font to Myriad
     		Typeface tf = Typeface.createFromAsset(getAssets(),"fonts/myriadpro.otf");	

     		// Power the video title label with data from manifest file
     		// and set appearance
     		videoTitle = (TextView) findViewById(R.id.video_title_text);
     		videoTitle.setText(manifest.GetProgramTitle());
     		videoTitle.setTextColor(InterfaceColour.GetPrimaryColour());
     		videoTitle.setBackgroundColor(videoTitle.getContext().getResources().getColor(android.R.color.transparent));
     		videoTitle.setTypeface(tf);

     		// Power the video description title label with data from manifest file
     		// and set appearance
     		descriptionTitle = (TextView) findViewById(R.id.video_description_text);
     		descriptionTitle.setText(manifest.GetApplicationTitle());
     		descriptionTitle.setTextColor(InterfaceColour.GetSecondaryColour());
     		descriptionTitle.setBackgroundColor(descriptionTitle.getContext().getResources().getColor(android.R.color.transparent));
     		descriptionTitle.setTypeface(tf);

     		// Power the author title label with data from manifest file
     		// and set appearance
     		authorTitle = (TextView) findViewById(R.id.video_author_text);
     		authorTitle.setText(manifest.GetTrainerTitle());
     		authorTitle.setTextColor(InterfaceColour.GetPrimaryColour());   		
     		// Unlike the other labels, the author label's background is left as the layout defines
     		// it.
     		authorTitle.setTypeface(tf);
     		// Set appearance of the play tutorial label
     		playTutorialText = (TextView) findViewById(R.id.play_tutorial);
     		playTutorialText.setTextColor(InterfaceColour.GetPrimaryColour());
     		playTutorialText.setBackgroundColor(playTutorialText.getContext().getResources().getColor(android.R.color.transparent));
     		playTutorialText.setTypeface(tf);

     		// Set appearance of the chapter list label
     		chapterListText = (TextView) findViewById(R.id.chapter_list);
     		chapterListText.setTextColor(InterfaceColour.GetPrimaryColour());
     		chapterListText.setBackgroundColor(chapterListText.getContext().getResources().getColor(android.R.color.transparent));
     		chapterListText.setTypeface(tf);	

     		// Set appearance of the more tutorials label
     		moretutorialsText = (TextView) findViewById(R.id.more_tutorials);
     		moretutorialsText.setTextColor(InterfaceColour.GetPrimaryColour());
     		moretutorialsText.setBackgroundColor(moretutorialsText.getContext().getResources().getColor(android.R.color.transparent));
     		moretutorialsText.setTypeface(tf);	

     		// Wire up the play button 
     		playButton = (ImageButton) findViewById(R.id.play_button);
     		// All three buttons share this activity as listener; onClick tells them apart by view
     		// id.
     		playButton.setOnClickListener(this);

     		// Wire up the chapter button 
     		chapterButton = (ImageButton) findViewById(R.id.chapter_button);
     		chapterButton.setOnClickListener(this);

     		// Wire up the more button 
     		moreButton = (ImageButton) findViewById(R.id.more_button);
     		moreButton.setOnClickListener(this);

     		// Address of the website
     		uri =  Uri.parse("http://www.tutorials.example");   
     		
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_main, menu);
        return true;
    }
    
    //handles orientations
   @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // On landscape this replaces the whole view with the default layout, dropping the
        // resolution-specific layout and all text, fonts and listeners set in onCreate.
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
        	setContentView(R.layout.activity_main);
        }
    }
    // Handle user click events
     public void onClick(View v) {
   	    switch(v.getId()) {
   	    case R.id.play_button:
	    // Bundle to send data to next activity
	    Bundle playTutorialBundle = new Bundle();	
	    // Play always starts at index 0, the first video in the manifest; no activity name is
	    // sent, unlike from the chapter list.
	    playTutorialBundle.putInt("pass_pos", 0);		
	    Intent i = new Intent(this,VideoActivity.class);
	    i.putExtras(playTutorialBundle);
	    startActivity(i);
   	         break;	              
    
   	    case R.id.chapter_button:
   	    	
   	        Intent goChapter = new Intent(this,ChapterActivity.class);
   	        startActivity(goChapter);
   	    	  break;
   	    	    	
   	    case R.id.more_button:
   	    	//load the website
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
    	    startActivity(browserIntent);
   	    	  break;
   	    	  				
   	    }
   	}
}
