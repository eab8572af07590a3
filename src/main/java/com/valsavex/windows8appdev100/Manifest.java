package com.valsavex.windows8appdev100;

import android.app.Activity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads titles and video names from a JSON stream once, in the constructor; it is used as a plain
 * data holder.
 */
public class Manifest extends Activity{

	// Set variables
	private String programTitle; 
	private String applicationTitle;
	private String trainerTitle; 
	private String[] videos;
	
	/**
	 * On I/O or JSON errors the exception is only printed; fields not yet set stay null, so later
	 * callers may get null titles or a null videos array.
	 */
	public Manifest(InputStream inputStream) {
		//BufferedReader
		BufferedReader bfReader = new BufferedReader(
				new InputStreamReader(inputStream));
		
		try {
			// Read input from file
			String line = null;
			if (bfReader != null) {
				StringBuilder sBuilder = new StringBuilder();
				// Lines are joined without separators; this is fine for JSON, whose line breaks
				// are only whitespace.
				while ((line = bfReader.readLine()) != null) {
					sBuilder.append(line);				
				}
				
				//JSONObject is the class objects in json dictionary format
				JSONObject jsonObject=new JSONObject(sBuilder.toString());
				programTitle = jsonObject.getString("ProgramTitle");
				applicationTitle = jsonObject.getString("ApplicationTitle");
				trainerTitle = jsonObject.getString("TrainerTitle");
				
				// Use JSON parsing to retrieve the video titles from the manifest 
				JSONArray jsonArray = jsonObject.getJSONArray("Videos");
				// Array length matches the "Videos" entries; each entry must be an object with a
				// "Title" string or parsing stops there.
				videos = new String[jsonArray.length()];
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject element = jsonArray.getJSONObject(i);
					videos[i] = element.getString("Title");
				}
				
				// Close the reader
				bfReader.close();	
			}

		} catch (IOException e) {
			e.printStackTrace();
		}

		catch (JSONException j) {
			System.out.println("JSONError " + j);
			j.printStackTrace();

		}


	}

	// Return programTitle
	public String GetProgramTitle(){
		return programTitle;	
	}

	// Return applicationTitle
	public String GetApplicationTitle(){
		return applicationTitle;
	}

	// Return trainerTitle
	public String GetTrainerTitle() {
		return trainerTitle;
	}

	// Return the video count
	public int GetVideoCount() {
		// Throws NullPointerException if parsing failed before the videos array was built.
		return videos.length;
	}

	// Return the array strings containing the titles of the videos
	public String[] GetVideos() {
		return videos;
	}

	// Return the title of the video at index
	public String GetVideoTitle(int index) {
		// The index must be in 0..GetVideoCount()-1.
		return videos[index];
	}
}
