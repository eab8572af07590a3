package com.valsavex.windows8appdev100;

import android.app.ListActivity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

public class ChapterActivity extends ListActivity {

	Bundle loadChapterBundle;
	// Maintain a reference to the Manifest object
	public Manifest manifest;

	// Placeholder for the logo
	public ImageView askVideoLogo;
	public ImageView appicon;
	// Appearance of video title
	public TextView tutorialTitle;
	// Appearance of video description
	public TextView descriptionTitle;
	// Appearance of author description
	public TextView authorTitle;

	public String chapteractivityName = "chapter_activity";

	public void onCreate(Bundle savedInstanceState)

	{
		super.onCreate(savedInstanceState);

		// Make sure that the JSON file can be parsed
		// and update manifest 
		manifest = new Manifest(getResources().openRawResource(
				R.raw.manifest));	
		// Use correct layout for screen type
		DisplayMetrics dm = new DisplayMetrics();	
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		int height = dm.heightPixels;
		int width = dm.widthPixels;

		System.out.println("width:"+width);
		System.out.println("height:"+height);

		// Layouts are chosen by exact pixel size only; any other display size falls through to the
		// default chapter_list layout.
		if ((width == 1196) && (height == 720)) {

			// 1196x720 shares the 1280x752 layout and the 450 logo scale with 1280x800 and
			// 1280x720.
			setContentView(R.layout.chapter_list1280752);
			askVideoLogo = (ImageView) findViewById(R.id.imageView1);
			ScaleImage.ScaleImage(askVideoLogo, 450);
		}
		else if ((width == 1280) && (height == 736))
		{
			// The 1280x736 branch is the only one that does not rescale the logo.
			setContentView(R.layout.chapter_list1280736);
			askVideoLogo = (ImageView) findViewById(R.id.imageView1);
		}
		else if((width == 1280) && (height == 800))
		{
			setContentView(R.layout.chapter_list1280752);
			askVideoLogo = (ImageView) findViewById(R.id.imageView1);
			ScaleImage.ScaleImage(askVideoLogo, 450);
		}
		else if((width == 1280) && (height == 720))
		{
			setContentView(R.layout.chapter_list1280752);
			askVideoLogo = (ImageView) findViewById(R.id.imageView1);
			ScaleImage.ScaleImage(askVideoLogo, 450);
		}
		else if((width == 854) && (height == 480))
		{
			// 854x480 and 800x480 share the small layout and the 250 logo scale.
			setContentView(R.layout.chapter_list800480);
			askVideoLogo = (ImageView) findViewById(R.id.imageView1);
			ScaleImage.ScaleImage(askVideoLogo, 250);
		}
		else if((width == 800) && (height == 480))
		{
			setContentView(R.layout.chapter_list800480);
			askVideoLogo = (ImageView) findViewById(R.id.imageView1);
			ScaleImage.ScaleImage(askVideoLogo, 250);
		}
		else {
			setContentView(R.layout.chapter_list);
			askVideoLogo = (ImageView) findViewById(R.id.imageView1);
			ScaleImage.ScaleImage(askVideoLogo, 500);
		}

		// Set font to Myriad
		Typeface tf = Typeface
				.createFromAsset(getAssets(), "fonts/myriadpro.otf");

		// Power the video title label with data from manifest file
		// and set appearance
		tutorialTitle = (TextView) findViewById(R.id.vid_tit_text);
		// If the manifest failed to parse, these getters return null and the labels show no text.
		tutorialTitle.setText(manifest.GetProgramTitle());
		tutorialTitle.setTextColor(InterfaceColour.GetPrimaryColour());
		tutorialTitle.setBackgroundColor(tutorialTitle.getContext().getResources().getColor(android.R.color.transparent));
		tutorialTitle.setTypeface(tf);

		// Power the video description title label with data from manifest file
		// and set appearance
		descriptionTitle = (TextView) findViewById(R.id.vid_des_text);
		descriptionTitle.setText(manifest.GetApplicationTitle());
		descriptionTitle.setTextColor(InterfaceColour.GetSecondaryColour());
		descriptionTitle.setBackgroundColor(descriptionTitle.getContext().getResources().getColor(android.R.color.transparent));
		descriptionTitle.setTypeface(tf);

		// Power the author title label with data from manifest file
		// and set appearance
		authorTitle = (TextView) findViewById(R.id.vid_aut_text);
		authorTitle.setText(manifest.GetTrainerTitle());
		authorTitle.setTextColor(InterfaceColour.GetPrimaryColour());   	
		authorTitle.setBackgroundColor(authorTitle.getContext().getResources().getColor(android.R.color.transparent));
		authorTitle.setTypeface(tf);


		//Create an empty bundle
		loadChapterBundle=new Bundle();

		// Connect arrays adapter to list view and data to the items
		ListView lv = getListView();        
		// One list row per title from the manifest; row position equals the index into the videos
		// array.
		lv.setAdapter(new ArrayAdapter(this,android.R.layout.simple_list_item_1,
				android.R.id.text1,manifest.GetVideos()));
		// A transparent cache colour hint below keeps the black background from flashing white while
		// the list scrolls.
		lv.setBackgroundColor(getResources().getColor(R.color.black));
		lv.setTextFilterEnabled(true);
		lv.setCacheColorHint(Color.TRANSPARENT);


		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {          
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id){
				// The clicked row index is passed on as "pass_pos", the same key MainActivity uses
				// for the first video.
				// passes the selected position to VideoActivity
				loadChapterBundle.putInt("pass_pos", position);
				//puts a string
				loadChapterBundle.putString("chapter_activity_name", ChapterActivity.this.chapteractivityName); 

				//Create an intent that will own the new activity (VideoActivity) and allow to switch between activities
				Intent goVideo = new Intent(ChapterActivity.this,VideoActivity.class);

				// passes the bundle along with the intent
				goVideo.putExtras(loadChapterBundle);
				startActivity(goVideo);
			}
		});
	}
}
