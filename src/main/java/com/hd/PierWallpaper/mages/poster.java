/*
 * Shows a gallery of bundled wallpaper thumbnails, decodes the full-size image of the selected
 * item on a background task into a preview, and offers three buttons: set it as wallpaper, save it
 * as a JPEG in Downloads, or share it through the media store. onCreate reads its configuration
 * strings from the "angelsauditing" preferences, resolves resource names into the wallpaperIds and
 * thumbnailIds lists, then wires the gallery and the buttons, so every later callback relies on
 * those fields. The same gallery position indexes the thumbnail list, the wallpaper list and the
 * namish name array. After a wallpaper is applied, preference counters are incremented and
 * cingular is started. The adapter's getView count and the onResume count decide when saturated is
 * called with the three slot keys and a Gson-parsed attention config.
 */
package com.hd.PierWallpaper.mages;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the gallery selection listener and the click listener for the three action buttons,
 * so after onCreate all work starts in onItemSelected or onClick.
 */
@SuppressWarnings("deprecation")
public class poster extends AppCompatActivity implements AdapterView.OnItemSelectedListener,
	View.OnClickListener {
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// An unfinished preview decode is cancelled, so its onPostExecute finds the cancelled flag
		// and recycles the bitmap instead of showing it; a finished task is left as it is.
		if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
			loadTask.cancel(true);
			loadTask = null;
		}

	}



	@Override
	public void onClick(View v) {


		switch (v.getId()) {
			// Set the selected image as wallpaper
			case R.id.budgets:
				// From API 24 a dialog offers home, lock or both, using the flagged
				// WallpaperManager.setBitmap that exists from that level; older devices take the
				// single setWallpaper path below.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

					showWallpaperDialog();


				} else {

					int position = gallery.getSelectedItemPosition();
					// try-with-resources closes the raw stream even when setWallpaper throws; on
					// an IOException the break skips the counter updates and the start of
					// cingular.
					try (InputStream raw = getResources().openRawResource(wallpaperIds.get(position))) {
						setWallpaper(raw);
						setResult(Activity.RESULT_OK);
					} catch (IOException e) {
						Log.e("cactus" ,e.getMessage());
						break;
					}

					// Same bookkeeping as applyWallpaper: "artists" and "palak" each rise by one,
					// starting from 0 when absent, and "ekaling" receives the current "offspring"
					// string.
					editor = prefs.edit();

					editor.putLong("artists", prefs.getLong("artists", 0) + 1);
					editor.putString("ekaling", prefs.getString("offspring",empty));
					editor.putLong("palak", prefs.getLong("palak", 0) + 1);
					editor.apply();
					prefs = getSharedPreferences("angelsauditing", MODE_PRIVATE);
					startActivity(new Intent(poster.this, cingular.class));

				}

				break;

			// Save the selected image to the downloads folder
			case R.id.economists: 
				// The selected position picks both the full-size resource and, further down, the
				// file name from the namish array, which is also the array loadResourceIds
				// resolved into wallpaperIds.
				int position = gallery.getSelectedItemPosition();
				// Getting the ID of the background image.
				String separator = prefs.getString("shallow",empty);
				int photos = wallpaperIds.get(position);
				String extension = prefs.getString("saved",empty);

				InputStream raw = context.getResources().openRawResource(photos);
				// The bitmap is decoded on the UI thread before permissions are requested, so the
				// listener below only captures the finished bitmap and the file name.
				final Bitmap bitmap = BitmapFactory.decodeStream(raw);
				try {
					raw.close();
				} catch (IOException e) {
				}

				// Getting the name of the background image.
				String[] names = getResources().getStringArray(R.array.namish);
				// Plain concatenation: with packagePrefix "PierWall", separator "_", name "beach"
				// and extension ".jpg" the file is "PierWall_beach.jpg".
				final String filename = packagePrefix + separator + names[position] + extension;

				// The listener runs after the user answers. The save and the next screen happen
				// only if both storage permissions are granted; a denial does nothing and shows
				// nothing.
				Dexter.withContext(context)
						.withPermissions(
								Manifest.permission.WRITE_EXTERNAL_STORAGE,
								Manifest.permission.READ_EXTERNAL_STORAGE
						).withListener(new MultiplePermissionsListener() {
					@Override
					public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
						if (multiplePermissionsReport.areAllPermissionsGranted()) {


							// An empty folder name writes to the Downloads root. On a failed write
							// the stored path and the start of cingular are both skipped.
							if (!saveBitmapToDownloads(bitmap, filename, "")) return;
							// Remember the path of the saved file
							poster.this.context
									.getSharedPreferences("angelsauditing", Context.MODE_PRIVATE)
									.edit()
									.putString("ekaling", prefs.getString("problems",empty) + filename)
									.apply();

							context.startActivity(new Intent(context, cingular.class));
						}
					}

					@Override
					public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
						// Continuing the token goes straight back to the system prompt without
						// showing an explanation of its own.
						permissionToken.continuePermissionRequest();
					}
				}).check();

				break;			// Share image....
			// Follows the same decode-then-request pattern as the save case, but the bitmap goes
			// to shareBitmap, which writes through MediaStore rather than to a file path.
			case R.id.didnt:
				int pr = gallery.getSelectedItemPosition();
				int photos_s = wallpaperIds.get(pr);
				InputStream raw2 = context.getResources().openRawResource(photos_s);
				final Bitmap bitmap2 = BitmapFactory.decodeStream(raw2);
				try {
					raw2.close();
				} catch (IOException e) {
				}

				Dexter.withContext(context)
						.withPermissions(
								Manifest.permission.WRITE_EXTERNAL_STORAGE,
								Manifest.permission.READ_EXTERNAL_STORAGE
						).withListener(new MultiplePermissionsListener() {
					@Override
					public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {

						if(multiplePermissionsReport.areAllPermissionsGranted()) {

							shareBitmap(bitmap2);

						}

					}

					@Override
					public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
						permissionToken.continuePermissionRequest();
					}
				}).check();


				break;
		}
		
	}

	/**
	 * When true, onItemSelected still cancels a pending decode but starts no new one.
	 */
	private boolean suppressLoad;

	/**
	 * Feeds thumbnailIds to the gallery. Both item and id are just the position, and each getView
	 * call also advances the view counter that triggers saturated.selectAndShow.
	 */
	private class ImageAdapter extends BaseAdapter {

		poster activity;
		ImageAdapter(poster activity) {
			
			this.activity = activity;
			// The inflater is fetched once here and reused for every view that getView cannot
			// recycle.
			inflater = activity.getLayoutInflater();
		}
		
		public int getCount() {
			return thumbnailIds.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			viewCount++;
			// viewCount counts getView calls since the last trigger or onResume. The first trigger
			// needs more than 32 calls and each later one more than 25. For example, with adCount
			// 0 the 33rd call fires, resets viewCount to 0 and sets adCount to 1, and then the
			// 26th call after that fires again.
			if (adCount == 0 && activity.viewCount > 32 || adCount != 0 && activity.viewCount > 25) {
				// The config is parsed at each trigger from the JSON string stored under
				// "samarth", and its three minimal fields are paired in order with the three slot
				// keys.
				attention config = new Gson().fromJson(getSharedPreferences("angelsauditing", MODE_PRIVATE).getString("samarth", ""), attention.class);

				activity.viewCount = 0;

				saturated.selectAndShow(poster.this.context,
						poster.this.firstSlotKey,
						config.minimal11,
						poster.this.secondSlotKey,
						config.minimal12,
						poster.this.thirdSlotKey,
						config.minimal13);

				adCount = adCount + 1;
			}

			int iId = thumbnailIds.get(position);
			ImageView image;
			// A recycled view is reused as it is and only receives the new image resource.
			if (convertView == null) {
				// if it's not recycled, initialize some attributes
				image = (ImageView) inflater.inflate(R.layout.transmit, parent, false);
			} else {
				image = (ImageView) convertView;
			}
			image.setImageResource(iId);

			Drawable d = image.getDrawable();
			// Dithering is turned on when the resource produced a drawable; a null drawable is
			// only logged.
			if (d != null)
				d.setDither(true);
			else {
				Log.e("rough", String.format("hogtied", iId, position));
			}
			return image;
		}

		private LayoutInflater inflater;

	}

	/**
	 * Decodes one full-size wallpaper off the UI thread and installs it in previewView. loadTask
	 * holds the latest task, and onItemSelected cancels the previous one before starting another.
	 */
	class BitmapLoadTask extends AsyncTask<Integer, Void, Bitmap> {
		final poster activity;
		final BitmapFactory.Options options =
			new BitmapFactory.Options();

		BitmapLoadTask(poster activity) {
			this.activity = activity;
			// Decodes to ARGB_8888 with dithering off, and the preview drawable gets filtering and
			// dithering once it is shown.
			options.inDither = false;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		}

		/**
		 * Sets both cancel signals, the decode options' request and the AsyncTask flag, and
		 * onPostExecute checks both before using a result.
		 */
		void cancelDecode() {
			options.requestCancelDecode();
			super.cancel(true);
		}

		@Override
		protected Bitmap doInBackground(Integer... params) {
			if (isCancelled()) return null;
			// params[0] is the gallery position. An OutOfMemoryError yields null, which
			// onPostExecute ignores, so the previous preview stays on screen.
			try {
				return BitmapFactory.decodeResource(activity.getResources(),
					wallpaperIds.get(params[0]), options);
			} catch (OutOfMemoryError e) {
				return null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap b) {
			if (b == null) return;

			// A bitmap that arrives after either cancel signal is recycled instead of shown.
			// Otherwise the old preview bitmap is recycled before the swap, and currentBitmap
			// keeps the new one for the next swap.
			if (!isCancelled() && !options.mCancel) {
				// Help the GC
				if (currentBitmap != null) {
					currentBitmap.recycle();
				}

				final ImageView v = previewView;
				v.setImageBitmap(b);
			    currentBitmap = b;

			    final Drawable drawable = v.getDrawable();
			    drawable.setFilterBitmap(true);
			    drawable.setDither(true);

			    v.postInvalidate();

				// Clearing the field tells onDestroy and onItemSelected that no decode is pending.
				activity.loadTask = null;
			} else {
				b.recycle();
			}
		}
	}
	
	/**
	 * Looks up each name from the two string arrays as a resource of resourceType in package pkg.
	 * A name that resolves to 0 (not found) is skipped, so a list can end up shorter than its
	 * array. Entries are appended to whatever the lists already hold.
	 */
	private void loadResourceIds(Resources r, String pkg,
	    final int backgroundId, final int thumbId) {
		// Resolve the names listed in the two arrays to resource ids
		for (String s : r.getStringArray(backgroundId)) {
			final int id = r.getIdentifier(s, resourceType, pkg);
			if (id != 0)
				wallpaperIds.add(id);
		}
		
		for (String s : r.getStringArray(thumbId)) {
			final int id = r.getIdentifier(s, resourceType, pkg);
			if (id != 0)
				thumbnailIds.add(id);
		}
	}

	@Override
	public void onItemSelected(AdapterView viewAdapter, View view, int pos, long parent) {
		// Cancelling first means only the latest selection's task can set the preview, even when
		// earlier decodes are still running.
		if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED)
			loadTask.cancelDecode();

		if (!suppressLoad) {
			Integer[] params = new Integer[1];
			params[0] = pos;
			loadTask = (BitmapLoadTask)
			new BitmapLoadTask(this).execute(params);
		}
	}

	@Override
	public void onNothingSelected(AdapterView viewAdapter) {
		
	}


	/**
	 * target must be "home", "lock" or "home_and_lock"; any other string decodes the image but
	 * sets nothing and skips the bookkeeping. An IOException from closing the stream or from
	 * setBitmap is shown as a toast, and the counters and the start of cingular are skipped.
	 */
	private void applyWallpaper(String target) {
		final WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
		int position = gallery.getSelectedItemPosition();
		InputStream raw = getResources().openRawResource(wallpaperIds.get(position));
		Bitmap bitmap = BitmapFactory.decodeStream(raw);


		try {
			raw.close();
			switch (target) {
				case "home":
					//target 1 - home screen
					wallpaperManager.setBitmap(bitmap,null,false,WallpaperManager.FLAG_SYSTEM);
					editor = prefs.edit();
					editor.putLong("palak", prefs.getLong("palak", 0) + 1);

					editor.putString("ekaling", prefs.getString("offspring",empty));
					editor.putLong("artists", prefs.getLong("artists", 0) + 1);
					editor.apply();
					prefs = getSharedPreferences("angelsauditing", MODE_PRIVATE);

					startActivity(new Intent(poster.this, cingular.class));
					break;
				case "lock":
					//target 2 - lock screen
					wallpaperManager.setBitmap(bitmap,null,false,WallpaperManager.FLAG_LOCK);

					editor = prefs.edit();
					editor.putLong("palak", prefs.getLong("palak", 0) + 1);

					editor.putString("ekaling", prefs.getString("offspring",empty));
					editor.putLong("artists", prefs.getLong("artists", 0) + 1);
					editor.apply();
					prefs = getSharedPreferences("angelsauditing", MODE_PRIVATE);

					startActivity(new Intent(poster.this, cingular.class));

					break;
				case "home_and_lock":
					//For both home and lock screen
					wallpaperManager.setBitmap(bitmap,null,false,WallpaperManager.FLAG_SYSTEM);
					// Two calls are made, one per flag. If the second throws, the home screen has
					// already changed while the counters stay untouched.
					wallpaperManager.setBitmap(bitmap,null,false,WallpaperManager.FLAG_LOCK);

					editor = prefs.edit();
					editor.putLong("palak", prefs.getLong("palak", 0) + 1);

					editor.putString("ekaling", prefs.getString("offspring",empty));
					editor.putLong("artists", prefs.getLong("artists", 0) + 1);
					editor.apply();
					prefs = getSharedPreferences("angelsauditing", MODE_PRIVATE);

					startActivity(new Intent(poster.this, cingular.class));

					break;
			}

		} catch (IOException e) {
			Toast.makeText(poster.this, e.getMessage(), Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * A null, empty or whitespace-only foldername writes to the Downloads root. A file of the same
	 * name is deleted and rewritten. Failures are printed and return false.
	 */
	private boolean saveBitmapToDownloads(Bitmap bitmap, String filename, String foldername) {

		// Creating Foldername if foldername is specified
		String _ddr = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

		// Starts at the public Downloads path; a non-blank foldername is appended as one
		// subfolder.
		String directory = _ddr;


		if (foldername != null && !foldername.equals("") && !foldername.trim().equals("")) {
			directory = directory + "/" + foldername;
		}

		File file = new File(directory);

		try {
			if (!file.exists()) {
				// The result of mkdirs is not checked. A folder that cannot be created surfaces as
				// an exception from FileOutputStream below, and the method then returns false.
				file.mkdirs();
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// File(File path, String name)
			file = new File(file, filename);
			if (file.exists()) {
				file.delete();
			}

			FileOutputStream out = new FileOutputStream(file);
			try {
				// jpegQuality is read in onCreate; Bitmap.compress accepts 0 to 100.
				bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, out);

				out.flush();
			} finally {
				// The close sits in finally so the stream is released even when compress or flush
				// throws.
				out.close();
			}
			return true;
		}
		catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * adCount counts the selectAndShow triggers from getView and changes the threshold after the
	 * first one; resumeCount counts onResume calls since onCreate.
	 */
	long adCount, resumeCount;
	AppCompatActivity context;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		adCount = 0;
		resumeCount = 0;
		context = this;

		// saturated is called with this activity in the order loadPreferences, initialize, start,
		// before this activity reads any preference itself.
		saturated.loadPreferences(this);
		saturated.initialize(this);
		saturated.start(this, false);

		prefs = getSharedPreferences("angelsauditing", MODE_PRIVATE);
		editor = prefs.edit();

		empty = "";

		// JPEG Quality
		medalsValue = prefs.getString("medals", "");
		// The "smes" string is used if present, otherwise the "medals" string. If the chosen value
		// is not an integer, Integer.parseInt throws NumberFormatException and onCreate does not
		// complete.
		jpegQuality = Integer.parseInt(prefs
				.getString("smes", medalsValue));

		encryptedKey = prefs.getString("judging", empty);

		// Resource type used to look up the backgrounds.
		resourceType = prefs.getString("sheetal", empty);

		secondSlotKey = prefs.getString("malibu", empty);
		outwardKey = prefs.getString("occult", empty);
		firstSlotKey = prefs.getString("bland", empty);

		appName = prefs.getString("tackle", empty);


		// Only spaces are removed, for example "Pier Wall" becomes "PierWall"; other characters
		// stay in the file name prefix.
		packagePrefix = appName.replace(" ", "");
		sessionValue = prefs.getString("sonata", empty);

		viewCount = 0;
		thirdSlotKey = prefs.getString("diverse", empty);

		editor = prefs.edit();
		// Each onCreate copies the "sonata" value into "ramprasad" and adds one to the "asset"
		// counter.
		editor.putString("ramprasad", sessionValue);
		editor.putLong("asset", prefs.getLong("asset", 0) + 1);
		editor.apply();
		prefs = getSharedPreferences("angelsauditing", MODE_PRIVATE);

		final Resources r = getResources();

		// 24 is only the starting capacity; the list grows as loadResourceIds appends.
		wallpaperIds = new ArrayList<Integer>(24);

		setContentView(R.layout.nitish);

		final String pkg = getApplication().getPackageName();

		thumbnailIds = new ArrayList<Integer>(24);

		AdView mAdView = findViewById(R.id.sundance);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// Must run before the adapter is attached, because getCount reads thumbnailIds.
		loadResourceIds(r, pkg, R.array.namish, R.array.italiano);
		gallery = findViewById(R.id.silky);
		gallery.setAdapter(new ImageAdapter(this));
		gallery.setOnItemSelectedListener(this);
		// No selection callbacks are sent while the gallery is flinging, so decodes start only
		// after it settles.
		gallery.setCallbackDuringFling(false);

		
		findViewById(R.id.budgets).setOnClickListener(this);
		findViewById(R.id.economists).setOnClickListener(this);
		findViewById(R.id.didnt).setOnClickListener(this);
		// Every BitmapLoadTask result is shown in previewView.
		previewView = findViewById(R.id.amex);

	}

	/**
	 * Builds a cancelable dialog with no title, a transparent background and wrap-content size.
	 * Each of the three apply buttons calls applyWallpaper with its own target string and then
	 * dismisses the dialog, and the close image only dismisses it.
	 */
	private void showWallpaperDialog() {
		Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(true);
		dialog.setContentView(R.layout.indoors);
		dialog.setCanceledOnTouchOutside(true);

		// set background transparent
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
				getResources().getColor(android.R.color.transparent)));
		dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

		// show dialog on screen
		dialog.show();

		Button buttonHome = dialog.findViewById(R.id.sexuality);
		Button btnLockscreen = dialog.findViewById(R.id.abhra);
		ImageView buttonClose = dialog.findViewById(R.id.believes);
		Button buttonBoth = dialog.findViewById(R.id.vivekananda);

		btnLockscreen.setOnClickListener(v -> {
			applyWallpaper("lock");
			dialog.dismiss();
		});

		buttonHome.setOnClickListener(v -> {
			applyWallpaper("home");
			dialog.dismiss();
		});

		buttonBoth.setOnClickListener(v -> {
			applyWallpaper("home_and_lock");
			dialog.dismiss();
		});

		buttonClose.setOnClickListener(view -> dialog.dismiss());


	}


	@Override
	protected void onResume() {
		super.onResume();
		// A resume restarts the getView count, so a trigger needs a full run of views after each
		// return.
		viewCount=0;

		resumeCount = resumeCount + 1;



		// The first onResume follows onCreate and is skipped; from the second one on, each resume
		// passes the slot keys and config fields to saturated.selectAndLoad with false.
		if (resumeCount > 1) {
			attention config = new Gson().fromJson(getSharedPreferences("angelsauditing", MODE_PRIVATE).getString("samarth", ""), attention.class);

			saturated.selectAndLoad(poster.this.context,
					poster.this.firstSlotKey,
					config.minimal11,
					poster.this.secondSlotKey,
					config.minimal12,
					poster.this.thirdSlotKey,
					config.minimal13,
					false);
		}

	}

	/**
	 * Number of getView calls since the last selectAndShow trigger or the last onResume.
	 */
	int viewCount;

	/**
	 * This function allows sharing an image.
	 *
	 * @param bitmap the image to share
	 */
	private void shareBitmap(Bitmap bitmap) {
		final Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/jpeg");

		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.TITLE, "title");
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
		// Inserts a new external MediaStore image row titled "title". The returned uri is both the
		// write target and EXTRA_STREAM, so the receiving app reads the image through the content
		// resolver. Any exception while writing prints the error and skips the chooser.
		Uri uri = getContentResolver().insert(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		try {
			OutputStream outstream_ = getContentResolver().openOutputStream(uri);
			bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality,
					outstream_);
			outstream_.close();
		} catch (Exception e) {
			System.err.println(e.toString());
			return;
		}

		intent.putExtra(Intent.EXTRA_STREAM, uri);
		startActivity(Intent.createChooser(intent, "Share Image"));
	}

	/**
	 * Read once in onCreate; used by both the saved file and the shared image.
	 */
	int jpegQuality;

	String medalsValue;

	String encryptedKey;

	String resourceType;

	// The app name, may contain spaces.
	String appName;

	String secondSlotKey;

	String thirdSlotKey;
	String outwardKey;
	String firstSlotKey;

	SharedPreferences prefs;
	SharedPreferences.Editor editor;

	// The app name without spaces, used as the saved file name prefix
	String packagePrefix;

	String sessionValue;

	String empty;

	/**
	 * The latest preview decode; null when none has been started or the last one finished.
	 */
	private BitmapLoadTask loadTask;
	private Gallery gallery;
	private ImageView previewView;
	private ArrayList<Integer> wallpaperIds;
	private ArrayList<Integer> thumbnailIds;
	/**
	 * The bitmap currently in previewView; it is recycled when the next decode result replaces it.
	 */
	private Bitmap currentBitmap;
}
