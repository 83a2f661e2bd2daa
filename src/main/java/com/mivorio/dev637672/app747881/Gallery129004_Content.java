package com.mivorio.dev637672.app747881;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Displays the photos of the gallery in a pager and provides options for captions, sharing
 * and setting a photo as the wallpaper.
 */
public class Gallery129004_Content extends MivorioActivity implements ViewPager.OnPageChangeListener {

	// Decides whether ads are shown on this screen
	private static AdDisplayCheck adDisplayCheck = new AdDisplayCheck();
	
	// The ViewPager for the current collection
	PhotoViewPager pager;

	// Adapter for the ViewPager
	PhotoPagerAdapter pagerAdapter;
	
	// Tracks the photo that is currently being displayed 
	int currentPosition = -1;
	
	// Used to track which permission we were requesting
	private int permissionRequestCode;

	// True if the 'show page' should be displayed when the view is first created
	private boolean useIntentIndex = true;
	
	// Features that can be inhibited
	private boolean wallpaperEnabled = !FeatureChecker.isWallpaperDisabled();
	/**
	 * Sharing and captions are never switched off in this class, so the checks on these two flags
	 * always pass.
	 */
	private boolean shareEnabled = true;
	private boolean captionsEnabled = true;
	
	// Used to determine if a wallpaper change should be toasted
	private final BroadcastReceiver wallpaperReceiver = new WallpaperChangeReceiver();
	/**
	 * Set only around the direct setStream calls, never for the chooser path, so only wallpaper
	 * changes made directly by this screen are toasted.
	 */
	private boolean wallpaperSetPending = false;
	
	// True if caption text is visible
	private boolean captionState = captionsEnabled;
		
	// ImageLoader handed to the photo pages
	private ImageLoader imageLoader = null;

	@Override
	protected boolean shouldShowBanner() {
		return true;
	}
	
	@Override
	protected boolean shouldShowAds() {
		return adDisplayCheck.shouldShow(this, "none");
	}
	
	/**
	 * Apply specific theme overrides for this 'show' screen.
	 */
	@Override
	public int getThemeResId() {
		int theme = super.getThemeResId();
		// Swaps the unpinned detail themes for their pinned versions; any other theme is returned
		// unchanged.
		if(theme == R.style.DetailOverrides_UnpinnedWithBackgroundImage) {
			theme = R.style.DetailOverrides_PinnedWithBackgroundImage;
		}
		else if(theme == R.style.DetailOverrides_UnpinnedNoImage) {
			theme = R.style.DetailOverrides_PinnedNoImage;
		}
		return theme;
	}

	@Override
	public String[] getScreenClassNames() {
		return getResources().getStringArray(R.array.activity_000_classes);
	}
	
	@Override
	protected String getActivityTitle() {
		return getString(R.string.Gallery129004_activity_title);
	}	
	
	@Override
	protected void setupContentView() {
		setContentView(R.layout.photo_main);
	}

	@Override
	protected String getAnalyticsName() {
		return "Photo";
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
	
	@Override
	public void onCreate(Bundle savedState) {
		super.onCreate(savedState);
		
		applyTheme();

		// Get the saved caption display state
		if( savedState != null ) {
			// Defaults to visible captions when the bundle lacks the key.
			captionState = savedState.getBoolean(CaptionStateIdentifier, true);
		}
		else {
			captionState = captionsEnabled;
		}

		imageLoader = ImageLoader.getInstance(Gallery129004_Content.this);
		
        // Listen to the system for wallpaper changes
		IntentFilter filter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
		// Paired with unregisterReceiver in onDestroy; keep both in the same lifecycle pair,
		// because unregistering a receiver that was never registered throws
		// IllegalArgumentException.
		registerReceiver(wallpaperReceiver, filter);
		
		// Initialize our content view
		pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());
		pager = findViewById(R.id.pager);
		
		// Set the margin between pages
		pager.setPageMargin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
		pager.setAdapter(pagerAdapter);
		
		// Listen for page changes to update the caption state of the pages
		pager.setOnPageChangeListener(this);

		// Display the 'show page' if requested
		if(useIntentIndex) {
			Bundle params = getIntent().getExtras();
			int indexToStart = -1;
		    if (params != null) {
		    	// -1 means no requested page. The jump is made without animation so the requested
		    	// photo shows first.
		    	indexToStart = params.getInt("index_position", -1);
		    }
			
		    if(indexToStart != -1) {
		    	pager.setCurrentItem(indexToStart, false);
		    }
		}

		// Load the content ad
		AdHelper.showContentAd(this, findViewById(R.id.contentAdLayout), AdConfig.Position.CONTENT);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(this.wallpaperReceiver);
	}
	
	@Override
	public void loadContentAd() {
		super.loadContentAd();
		
		// Load the content ad
		AdHelper.showContentAd(this, findViewById(R.id.contentAdLayout), AdConfig.Position.CONTENT);
	}
		
	private Intent createShareIntent(int position) {
		Intent shareIntent = null;
		// Returns null when sharing is off or the photo has no path, so callers must handle a null
		// result.
		if(shareEnabled == false) {
			return null;
		}
		
		if(shareEnabled) {
			shareIntent = new Intent(Intent.ACTION_SEND);
		    shareIntent.setType("image/jpeg");
		    
		    String photoPath = getPhotoPath(position);
		    if(photoPath != "") {
		    	shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.mivorio.dev637672.app747881.provider.FileAssetProvider/" + photoPath));
		    }
		    else {
		    	shareIntent = null;
		    }
		}
	    
	    if(shareIntent != null) {
	    	return Intent.createChooser(shareIntent, getString(R.string.share_using));
	    }
	    return null;
	}
		
	private final static String CaptionStateIdentifier = "CaptionState";
	
	/**
	 * Looks up the asset path of the photo at the given index.
	 * 
	 * @param index
	 * @return
	 * 		Returns the asset path of the photo for the requested position, otherwise an empty string.
	 */
	private String getPhotoPath(int index) {
		
		Resources resources = getResources();
		String[] photoPaths = resources.getStringArray(R.array.Gallery129004_photo_files);
		
		// An out-of-range index yields "" rather than an exception.
		if(index >= 0 && index < photoPaths.length) {
			if(!"".equals(photoPaths[index])) {
				return "Gallery129004/gallery_747881_637672_129004/" + photoPaths[index];
			}
		}
	    return "";
	}
	
	public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {
		
		/**
		 * Keyed by pager position. References are weak so the cache never keeps a destroyed
		 * fragment alive; a cleared entry stays in the map, so get() may return null.
		 */
		Map<Integer, WeakReference<Fragment>> fragmentCache = new HashMap<Integer, WeakReference<Fragment>>();
		
		public PhotoPagerAdapter(FragmentManager fm) {
			super(fm);
		}
	
		
		// Drops the cached reference to a destroyed page
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			super.destroyItem(container, position, object);
			
			WeakReference<Fragment> cachedFrag = fragmentCache.get(position);
			if(cachedFrag != null) {
				// Only the reference is cleared and the key stays, so readers must treat a null
				// get() as "no page".
				cachedFrag.clear();
			}
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The superclass returns the existing fragment for a position it already holds, so
			// this also serves as a lookup. The cache entry is refreshed either way.
			Object item = super.instantiateItem(container, position);
			if(item != null) {
				
				PhotoViewerFragment fragment = (PhotoViewerFragment)item;
				WeakReference<Fragment> cachedFrag = fragmentCache.get(position);
				if(cachedFrag != null) {
					cachedFrag.clear();
				}
				fragmentCache.put(position, new WeakReference<Fragment>(fragment));
			}
			return item;
		}

		
		
		@Override
		public int getCount() {
			Resources resources = getResources();
			String[] photoPaths = resources.getStringArray(R.array.Gallery129004_photo_files);
			// The count comes from the paths array; the titles and captions arrays are indexed by
			// the same position, so they must be at least as long.
			return photoPaths.length;
		}

		@Override
		public Fragment getItem(int position) {
			
			Resources resources = getResources();
			if(resources != null) {
				String[] photoPaths = resources.getStringArray(R.array.Gallery129004_photo_files);
				String[] photoTitles = resources.getStringArray(R.array.Gallery129004_photo_titles);
				String[] photoCaptions = resources.getStringArray(R.array.Gallery129004_photo_captions);
				
				if(photoPaths == null || photoTitles == null || photoCaptions == null) {
					return null;
				}

				String path = "Gallery129004/gallery_747881_637672_129004/" + photoPaths[position];
				String title = photoTitles[position];
				String caption = photoCaptions[position];
				// New pages take the current caption state, so pages built after a toggle already
				// match it.
				return PhotoViewerFragment.newInstance(path, title, caption, captionState, imageLoader);
			}
			return null;
		}
	}

	private void applyPageState(int position, boolean captionState, boolean animate) {
		// Negative positions are ignored.
		if(position < 0) {
			return;
		}
		else if(position >= pagerAdapter.getCount()) {
			return;
		}

		// Look up the fragment being referenced by position
		PhotoViewerFragment fragment = (PhotoViewerFragment)pagerAdapter.instantiateItem(pager, position);
		if(fragment != null) {
			
			// Apply the captionState
			fragment.setCaptionVisible(captionState, animate);
		}
	}
	
	// While scrolling, apply the caption state to the current and the next page
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		applyPageState(position, captionState, false);
		// During a scroll the following page is partly visible too, so it gets the same state.
		applyPageState(position+1, captionState, false);
	}

	// Applies the caption state to the newly selected page
	@Override
	public void onPageSelected(int position) {
		pager.pendingView = null;
		applyPageState(position, captionState, false);
	}
	

	/**
	 * Create the Caption, Set As Wallpaper and Share option menu items.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.photo_viewer_options_menu, menu);
		if(menu != null) {
			if(captionsEnabled == false) {
				menu.removeItem(R.id.captions);
			}
			if(wallpaperEnabled == false) {
				menu.removeItem(R.id.set_as_wallpaper);
			}
		}

		if(shareEnabled) {
		    // Share is added in code rather than from the menu resource, and only when sharing is
		    // enabled.
		    MenuItem item = menu.add(Menu.NONE, R.id.share, Menu.NONE, R.string.options_menu_share);
		    if(item != null) {
		    	item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		    	item.setIcon(R.drawable.ic_share_black_24dp);
		    }
		}
		
	    return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * Handles the caption, share and set as wallpaper options.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		switch (item.getItemId()) {
			case R.id.captions: {
				// Only the visible page animates; the other live pages switch instantly.
				captionState = !captionState;
				int position = pager.getCurrentItem();
				applyPageState(position, captionState, true);
				int pagesFound = pagerAdapter.getCount();

				for(int index=0; index < pagesFound; index++) {
					
					// Only pages that already exist are updated; pages created later pick up
					// the caption state when they are created.
					Fragment cached = null;
					WeakReference<Fragment> cachedFrag = pagerAdapter.fragmentCache.get(index);
					if(cachedFrag != null) {
						cached = cachedFrag.get();
					}
					PhotoViewerFragment fragment = (PhotoViewerFragment)cached;
					// The current page is skipped because it was already updated, with animation,
					// above.
					if( index != position && fragment != null ) {
						fragment.setCaptionVisible(captionState, false);
					}
				}	
				return true;
			}
			
			case R.id.share: {
				Intent shareIntent = createShareIntent(pager.getCurrentItem());
				if(shareIntent != null) {
					startActivity(shareIntent);
				}
				return true;
			}
			
			case R.id.set_as_wallpaper: {
			    requestWallpaperPermission();
				return true;
			}
			
	        default:
	            return super.onOptionsItemSelected(item);            
		}
	}
	
	/**
	 * Requests permission to save a file before setting a photo as wallpaper.
	 */
	private void requestWallpaperPermission() {
		// Stored so the dialog listener, which runs later, requests with the same code 2 that
		// onRequestPermissionsResult checks.
		permissionRequestCode = 2;
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			// Explain why the permission is needed before requesting it again
	    	if((ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
	        	String rationale = getString(R.string.file_save_permission_request);
	        		
	        	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	        	DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
	        	    @Override
	        	    public void onClick(DialogInterface dialog, int which) {
	        	        // Both buttons share this listener. Only the positive button requests the
	        	        // permission; cancel does nothing.
	        	        if (which == DialogInterface.BUTTON_POSITIVE) {
	        	               ActivityCompat.requestPermissions(Gallery129004_Content.this,
	        							new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
	        	        }
	        	    }
	        	};
	        	builder.setMessage(rationale).setPositiveButton(android.R.string.ok, listener).setNegativeButton(android.R.string.cancel, listener)
	        			.create()
	        			.show();
	        	return;
			}
	        // No explanation needed, we can request the permission.
	        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
	        return;
		}
		// Save the photo we want to set as wallpaper
	    setAsWallpaper(pager.getCurrentItem());
	}

	/**
	 * Handler for permission request callback. Resumes wallpaper action if permission was granted.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    	// Code 2 covers both the direct request and the one made from the rationale dialog; other
    	// codes go to the superclass.
    	if(requestCode == 2) {
            // An empty result array, such as when the request is interrupted, counts as not
            // granted and nothing happens.
            if((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            	// Continue with original wallpaper action
        		setAsWallpaper(pager.getCurrentItem());
            }
		}
    	else {
    		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    	}
	}
	
	/**
	 * Receiver that captures broadcasts for changes to the wallpaper. If a wallpaper was explicitly
	 * set by this screen, then confirmation is shown.
	 */
	  private final class WallpaperChangeReceiver extends BroadcastReceiver {
		  @Override
		public void onReceive(Context context, Intent intent) {
			  // The flag is cleared on the first broadcast, so later changes from other apps
			  // produce no toast.
			  if(wallpaperSetPending == true) {
				  Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
				  wallpaperSetPending = false;
			  }
		  }
	  }
	/**
	 * Alternative options menu that is triggered from a long-press - has a subset of the expected options.
	 */
	 
	  @Override
	  public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
	      super.onCreateContextMenu(menu, v, menuInfo);
	      menu.setHeaderTitle(R.string.photo_context_menu_title);
	      
	      if(wallpaperEnabled) {
	    	  // All items have id 0, so selection is told apart by group id: 1 for wallpaper and 3
	    	  // for share.
	    	  menu.add(1, 0, 0, R.string.photo_context_menu_wallpaper);
	      }
	      if(shareEnabled) {
	    	  menu.add(3, 0, 0, R.string.photo_context_menu_share);
	      }
	  }

		@Override
		public boolean onContextItemSelected(MenuItem item) {
			int index = pager.getCurrentItem();
			// -1 is passed on to the superclass rather than treated as a photo.
			if(index == -1) {
				return super.onContextItemSelected(item);
			}
			
			switch (item.getGroupId()) {
				case 1:
					if(wallpaperEnabled) {
						requestWallpaperPermission();
					}
					return true;
					
				case 2:
					return true;
					
				case 3:
					if(shareEnabled) {
						Intent shareIntent = createShareIntent(index);
					    if(shareIntent != null) {
					    	startActivity(shareIntent);
					    }
					}
					return true;
		        default:
		            return super.onContextItemSelected(item);            
			}

		}
	   
		/**
		 * Bulk of the logic for exporting and setting a photo as wallpaper.
		 * 
		 * @param index the position of the photo to use
		 */
		private void setAsWallpaper(int index) {

		    if(wallpaperEnabled == false) {
		    	return;
		    }
		    
			// Before Gingerbread, set the wallpaper straight from the asset
		    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
		    	if(WallpaperHelper.isChooserPreferred() == false) {
					String photoPath = getPhotoPath(index);
					if(photoPath == "") {
						return;
					}
					try {
						// Set before setStream so the resulting broadcast is toasted. It is reset
						// on failure so a later unrelated change is not toasted.
						wallpaperSetPending = true;
					    InputStream is = getResources().getAssets().open(photoPath);
					    try {
					        WallpaperManager.getInstance(this).setStream(is);
					    } finally {
					        is.close();
					    }
					    return;
					} catch (IOException e) {
						wallpaperSetPending = false;
					    Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
					    return;
					}
				}
		    }
				
				String photoPath = getPhotoPath(index);
				if(photoPath == "") {
					return;
				}
				
				Uri source = null;
				// Copies the asset into the public Pictures folder so another app can read it as a
				// file.
				source = exportPhotoToStorage(index, wallpaperEnabled);
				if(source == null) {
				    Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
				    return;
				}
			    
				// Verify the source media is available under the global files database.
				// If not, register it with the MediaStore.
				File mediaFile = new File(source.getPath());
				String absFilePath = mediaFile.getAbsolutePath();
					// Looks up the MediaStore row whose DATA column equals the file's absolute
					// path. A row with _ID 42 yields EXTERNAL_CONTENT_URI with "/42" appended.
					String selection = MediaStore.Images.ImageColumns.DATA + "=? ";
					final String[] selectionArgs = new String[] { absFilePath };
				    Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{ MediaStore.Images.ImageColumns._ID }, selection, selectionArgs, null);
				    if(cursor != null && cursor.moveToFirst()) {
				    	int columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID);
				    	int id = cursor.getInt(columnIndex);
				        source = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
				    }
				    else if(mediaFile.exists()) {
	                    ContentValues values = new ContentValues();
	                    values.put(MediaStore.Images.Media.DATA, absFilePath);
				        source = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
				    }
				    else {
					    if(cursor != null) cursor.close();
					    return;
				    }
				    if(cursor != null) cursor.close();
				
				// Let the user pick the application that sets the wallpaper
			    if(source != null) {
			        Intent attachPhoto = new Intent(Intent.ACTION_ATTACH_DATA);
			        attachPhoto.setDataAndType(source, "image/*");
			        attachPhoto.putExtra("mimeType", "image/*");
			        // Lets the chosen app read and write the content URI without holding storage
			        // permissions itself.
			        attachPhoto.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			        Intent chooser = Intent.createChooser(attachPhoto, getString(R.string.set_as_chooser_title));
			        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			        try {
					      startActivity(chooser);
					      return;
			        }
			        catch (ActivityNotFoundException anfe) {
			        	// No application can take the photo, so set the wallpaper another way
					    if(WallpaperHelper.hasFallback()) {
				    		WallpaperHelper.openFallback(this);
				    	}
				    	else {
				    		try {
								if(photoPath != "") {
									try {
										wallpaperSetPending = true;
									    InputStream is = getResources().getAssets().open(photoPath);
									    try {
									        WallpaperManager.getInstance(this).setStream(is);
									    } finally {
									        is.close();
									    }
									    return;
									} catch (IOException e) {
										wallpaperSetPending = false;
									    Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
									    return;
									}
								}
				    		} catch(NullPointerException npe) {
				    			// Give up setting the wallpaper
				    		}
				    	}
			        }
			    } 
		}
		
		/**
		 * Copies the photo at the given index to the public Pictures folder and asks the media
		 * scanner to scan it.
		 * 
		 * @param index
		 * @param forWallpaper
		 * @return
		 * 		Returns the file URI of an exported photo, or null.
		 */
		private Uri exportPhotoToStorage(int index, boolean forWallpaper) {
			Uri imageUri = null;
			File imageFile = null;
			
			String photoPath = getPhotoPath(index);
			if(photoPath == "") {
				return null;
			}
			
			Uri uri = Uri.parse(photoPath);
			if(uri != null){
				String fileExtension;
				String filename = uri.getLastPathSegment();
				// The extension keeps its dot: "sunset.jpg" gives ".jpg".
				fileExtension = filename.substring(filename.lastIndexOf("."));
				
				// For wallpaper the base name becomes "wallpaper" and the extension is kept, e.g.
				// "sunset.png" becomes "wallpaper.png" before numbering.
				if(forWallpaper) {
					if(filename == null || "".equals(filename)){
						filename = "wallpaper";
						fileExtension = ".jpg";
					} else {
						fileExtension = filename.substring(filename.lastIndexOf("."));
						filename = "wallpaper";
					}
				} else {
					if(filename == null || "".equals(filename)){
						filename = "image";
						fileExtension = ".jpg";
					}
				}

				File targetDirectory;
				// API 8 added the public Pictures directory; older versions build the same folder
				// under the storage root.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
					targetDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
							+ File.separator + "Peace Sign Wallpaper");
				} else {
					targetDirectory = new File(Environment.getExternalStorageDirectory() +
									File.separator + "Pictures"+
									File.separator + "Peace Sign Wallpaper");
				}
				
				if(targetDirectory.exists() == false){
					// mkdirs also creates any missing parent folders.
					targetDirectory.mkdirs();
				}

				String targetDirectoryPath = targetDirectory.getAbsolutePath();
				if(targetDirectoryPath != null) {
					targetDirectoryPath = uniqueFilePath(targetDirectoryPath, filename, fileExtension);
				}
				if(targetDirectoryPath != null) {
					imageUri = Uri.parse(targetDirectoryPath);
					if(imageUri != null) {
						imageFile = new File(imageUri.getPath());
					}
				}
			}
			
			if(imageFile != null) {
				try {
					// AssetManager.openFd succeeds only for assets stored uncompressed in the APK;
					// otherwise it throws and the copy is skipped.
					copyAssetToFile(getResources().getAssets().openFd(photoPath), imageFile);
				    // Asks the media scanner to index the new file so gallery apps can see it.
				    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imageUri));   
				} catch(IOException ioe) {
					ioe.printStackTrace();
					imageUri = null;
				}
			}
			// The URI is null when the copy failed.
			return imageUri;
		}
		
		/**
	     * Checks to see if the filePath, file, and partialExtension combination already exists.
	     * If it doesn't, the uri is returned.  If it does, a number is added to the end of the file
	     * to make it unique.
	     *
	     * @param filePath the directory into which the file will be saved
	     * @param filename the name of the file (without the extension)
	     * @param partialExtension the extension (e.g. ".jpg") of the file
	     * @return a Uri (as a String) to a unique file
	     */
	    private static String uniqueFilePath(String filePath, String filename, String partialExtension) {
	        // Find a unique file name
	        File file = new File(filePath, filename + partialExtension);
	        // Numbers are appended without a separator: with wallpaper.jpg and wallpaper1.jpg
	        // present, the result is wallpaper2.jpg.
	        int count = 0;
	        while(file.exists()) {
	            count++;
	            file = new File(filePath, filename + count + partialExtension);
	        }

	        return "file://" + filePath + File.separator + file.getName();
	    }
		
		/**
		 * Takes an assets descriptor and create a local file from it.
		 * 
		 * @param assetFileDescriptor
		 * @param dstFile
		 * @throws IOException
		 */
	    private static void copyAssetToFile(AssetFileDescriptor assetFileDescriptor, File dstFile) throws IOException {
	        InputStream in = null;
	        OutputStream out = null;
	        try {
	          // Copies in 8 KB chunks.
	          byte[] buffer = new byte[8192];
	          int read;
	          in = new BufferedInputStream(assetFileDescriptor.createInputStream());
	          out = new BufferedOutputStream(new FileOutputStream(dstFile));

	          while((read = in.read(buffer)) != -1) {
	            out.write(buffer, 0, read);
	          }
	        } catch(IOException e) {
	            e.printStackTrace();
	            // Rethrown after logging so the caller skips the media scan broadcast.
	            throw e;
	        } finally {
	          // Ensure that the streams are closed even if there's an exception.
	          try {
	            if(in != null) {
	              in.close();
	            }
	            if(out != null) {
	              out.close();
	            }
	          } catch(IOException e) {
		            e.printStackTrace();
		            throw e;
	          }
	        }
	    }

	    /**
	     * Save the caption display state for save instance state
	     */
		@Override
		public void onSaveInstanceState(Bundle outState) {
			super.onSaveInstanceState(outState);
			if(outState != null) {
				outState.putBoolean(CaptionStateIdentifier, captionState);
			}
		}
		
		@Override
		protected void onRestoreInstanceState (Bundle savedInstanceState) {
	        if ( savedInstanceState != null ) {
				// Uses the same key and the same default of true as onCreate.
				captionState = savedInstanceState.getBoolean(CaptionStateIdentifier, true);
	        }
	        super.onRestoreInstanceState(savedInstanceState);
		}
		
		
		@Override
		protected void onStart() {
			super.onStart();
		}

		@Override
		protected void onStop() {
			super.onStop();
		}

		@Override
		protected void onPause() {
			super.onPause();
		}

		@Override
		protected void onResume() {
			super.onResume();
		}
		
		@Override
		public void onBackPressed() {
			super.onBackPressed();
		}
}
