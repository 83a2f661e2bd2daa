/*
 * Shows the bundled gallery images as a grid of thumbnails and, for a chosen image, opens it full
 * screen, shares it or makes it the wallpaper. onCreate sizes square grid columns from the display
 * and hands that size to PhotoIndexAdapter, whose holders report taps to onPhotoClick and build a
 * context menu that puts the adapter position in each item id. onContextItemSelected reads that
 * position back; for the wallpaper item it keeps the position in pendingPosition so
 * onRequestPermissionsResult can finish the job once storage permission is granted. applyWallpaper
 * either streams the asset straight into WallpaperManager or copies it to public storage and
 * offers a "set as" chooser. wallpaperPending, set before a direct set, lets WallpaperReceiver
 * show the success toast.
 */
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
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Gallery129004 extends MivorioActivity implements ItemClickListener {
	/**
	 * Evaluated once when the class loads; the context menu in ThumbnailHolder reads the same
	 * flag, so the menu and applyWallpaper always agree.
	 */
	private static final boolean canSetWallpaper = !FeatureChecker.isWallpaperDisabled();
	private static final boolean canShare = true;

	/**
	 * Static, so one checker instance serves every instance of this activity.
	 */
	private static AdDisplayCheck adDisplayCheck = new AdDisplayCheck();
	@Override
	protected final boolean shouldShowAds() {
		return adDisplayCheck.shouldShow(this, "none");
	}

	@Override
	public final String[] getScreenClassNames() {
		return getResources().getStringArray(R.array.activity_000_classes);
	}

	@Override
	protected final String getActivityTitle() {
		return getString(R.string.Gallery129004_activity_title);
	}

	@Override
	protected final String getAnalyticsName() {
		return "Photo Index";
	}


	/**
	 * -1 means the theme id has not been read yet; onCreate fills it from OptionsMenuHandler
	 * before applyTheme runs.
	 */
	int themeId = -1;
	PhotoIndexAdapter adapter;
	private int lastPosition = -1;
	/**
	 * Set just before a direct WallpaperManager.setStream and cleared either by WallpaperReceiver
	 * or when the asset fails to load, so the success toast shows only for changes made here.
	 */
	private boolean wallpaperPending = false;
	private final BroadcastReceiver wallpaperReceiver = new WallpaperReceiver();

	@Override
	protected final void setupContentView() {
		setContentView(R.layout.photo_index_main);
	}

	@Override
	protected final boolean showsActionBar() {
		return false;
	}
	protected RecyclerView recyclerView;
	protected RecyclerView.LayoutManager layoutManager;
	private int columnWidth = 0;
	private int columnCount = 0;
	/**
	 * 1 selects the grid layout and item spacing in onCreate; 0 or any other value gives a plain
	 * list.
	 */
	private int layoutType = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Registered here and unregistered in onDestroy; the two calls must stay paired or the
		// receiver leaks or unregistering throws.
		IntentFilter f = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
		registerReceiver(wallpaperReceiver, f);

		if (themeId == -1) themeId = OptionsMenuHandler.getThemeId(this);

		applyTheme();

		recyclerView = findViewById(R.id.recycler);
		if (recyclerView != null) {
			WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
			Display display = windowManager.getDefaultDisplay();
			// Picks a column a third of the shorter side, then rounds the column count up so the
			// columns fill the width exactly. For a 1000x1920 display: min(333, 640) = 333, 1000 /
			// 333 = 3 but 1000 / 333.0 is about 3.003, so the count becomes 4 and the width 1000 /
			// 4 = 250.
			columnWidth = Math.min(display.getWidth() / 3, display.getHeight() / 3);
			columnCount = display.getWidth() / columnWidth;
			double exactColumnCount = (double)display.getWidth() / columnWidth;
			if (columnCount < exactColumnCount) columnCount++;
			columnWidth = display.getWidth() / columnCount;

			recyclerView.setHasFixedSize(true);

			switch (layoutType) {
			case 0: // list
				layoutManager = new LinearLayoutManager(this);
				break;

			case 1: // grid
				layoutManager = new GridLayoutManager(this, columnCount);
				break;

			default:
				layoutManager = new LinearLayoutManager(this);
				break;
			}

			recyclerView.setLayoutManager(layoutManager);

			// The adapter gets the final column width as its square thumbnail size and this
			// activity as the click listener for onPhotoClick.
			adapter = new PhotoIndexAdapter(this, columnWidth, this);
			// Spacing is added only in grid mode, matching the layout manager chosen above.
			if (layoutType == 1) recyclerView.addItemDecoration(new GridSpacingDecoration(this, 4.0f));
			recyclerView.setAdapter(adapter);
		}

		AdHelper.showContentAd(this, findViewById(R.id.contentAdLayout), AdConfig.Position.CONTENT);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		unregisterReceiver(wallpaperReceiver);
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

	/**
	 * Set to 2 for the wallpaper action and passed as the request code from the rationale dialog,
	 * which is the code onRequestPermissionsResult handles.
	 */
	int pendingAction;
	@Override
	public final void loadContentAd() {
		super.loadContentAd();
		AdHelper.showContentAd(this, findViewById(R.id.contentAdLayout), AdConfig.Position.CONTENT);
	}

	/**
	 * Remembers which image the wallpaper request was for, since the permission result arrives
	 * later in a separate callback.
	 */
	private int pendingPosition;
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// The item id carries the adapter position set in onCreateContextMenu. It is NO_POSITION
		// when the holder had no position, and then the item goes to the superclass.
		int position = item.getItemId();
		if (position == RecyclerView.NO_POSITION)
			return super.onContextItemSelected(item);

		String photoPath;
		Uri shareUri;
		Intent intent;

		// Group ids match those added in ThumbnailHolder.onCreateContextMenu: 1 is wallpaper and 3
		// is share; group 2 is accepted but does nothing.
		switch (item.getGroupId()) {

		case 1:
			if (canSetWallpaper) {
				pendingAction = 2;
				pendingPosition = position;
				// Without storage permission the request goes through the rationale dialog or
				// straight to the system prompt, and applyWallpaper then runs from
				// onRequestPermissionsResult; with permission it runs right away.
				if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
					if (ActivityCompat.shouldShowRequestPermissionRationale(this,
							Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
						String warn = getString(R.string.file_save_permission_request);
						DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
							@Override
							public final void onClick(DialogInterface dialog, int which) {
								// Only the OK button requests permission; Cancel drops the action
								// and pendingPosition stays unused.
								if (which == DialogInterface.BUTTON_POSITIVE)
									ActivityCompat.requestPermissions(Gallery129004.this,
										new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
										pendingAction);
							}
						};
						new AlertDialog.Builder(this)
							.setMessage(warn)
							.setPositiveButton(android.R.string.ok, listener)
							.setNegativeButton(android.R.string.cancel, listener)
							.create()
							.show();
					} else {
						ActivityCompat.requestPermissions(this,
							new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
							2);
					}
				} else {
					//You have permission
					applyWallpaper(pendingPosition);
				}
			}
			break;

		case 2:
			break;

		case 3:
			if (canShare) {
				photoPath = (canShare) ? getPhotoPath(position) : null;
				intent = (canShare) ? new Intent(Intent.ACTION_SEND) : null;
				if (intent != null) {
					intent.setType("image/jpeg");

					// getPhotoPath gives its empty result when the full-size name for this
					// position is blank; then the intent is dropped and nothing is launched.
					if (photoPath != "") {
						// The stream URI is the provider authority followed by the asset-relative
						// path, e.g. a listed name "a.jpg" yields
						// .../FileAssetProvider/Gallery129004/gallery_747881_637672_129004/a.jpg.
						shareUri = Uri.parse("content://com.mivorio.dev637672.app747881.provider.FileAssetProvider/"
								+ photoPath);

						intent.putExtra(Intent.EXTRA_STREAM, shareUri);
						intent = Intent.createChooser(intent, getString(R.string.share_using));
					} else {
						intent = null;
					}
				}
			} else {
				intent = null;
			}
			if (intent != null) startActivity(intent);
			break;

		default:
			return super.onContextItemSelected(item);
		}
		return true;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case 2: {

				// An empty grantResults array means the request was interrupted, so nothing is
				// applied then, just as on denial.
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {

					applyWallpaper(pendingPosition);

				}
				return;
			}
		}
		// Request codes other than 2 fall through to the superclass.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Reads the full-size names array, not the thumbnail array the adapter uses, so both arrays
	 * must list images in the same order and length; a position outside the array throws.
	 */
	private String getPhotoPath(int position) {
		String[] photoNames = getResources().getStringArray(R.array.Gallery129004_photo_files);
		if (!"".equals(photoNames[position]))
			return "Gallery129004/gallery_747881_637672_129004/" + photoNames[position];
		else
			return "";
	}

	private void applyWallpaper(int position) {
		if (!canSetWallpaper) return;

		// The direct stream path runs only below Gingerbread when the helper does not prefer the
		// chooser; every other case goes through a copied file and an app chooser.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD
				&& !WallpaperHelper.isChooserPreferred()) {
			String wallpaperPath = getPhotoPath(position);
			if (wallpaperPath != "") {
				InputStream inputStream;
				try {
					wallpaperPending = true;

					inputStream = getResources().getAssets()
						.open(wallpaperPath);

					WallpaperManager manager = WallpaperManager.getInstance(this);
					try {
						manager.setStream(inputStream);
					} finally {
						inputStream.close();
					}
				}
				catch (IOException e) {
					wallpaperPending = false;
					Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
				}
			}
		} else {

			// Copy the image to public storage and let the user pick an app to set it with
			if (!canSetWallpaper) return;

			String wallpaperPath = getPhotoPath(position);


			if (wallpaperPath != "") {
				// Copies the asset into public storage; a null result means the copy failed.
				Uri copyUri = getWallpaperUri(position, canSetWallpaper);
				if (copyUri == null) {
					Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
					return;
				}

				File wallpaper = new File(copyUri.getPath());
				String filePath = wallpaper.getAbsolutePath();

				Uri wallpaperUri;
				// Looks for an existing MediaStore row for this exact file path so a repeat
				// request reuses that row instead of inserting another.
				Cursor cursor = getContentResolver().query(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						new String[]{MediaStore.Images.Media._ID},
						MediaStore.Images.Media.DATA + "=? ",
						new String[]{filePath}, null
				);

				if (cursor != null && cursor.moveToFirst()) {
					int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
					wallpaperUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
				} else if (wallpaper.exists()) {
					ContentValues values = new ContentValues();
					values.put(MediaStore.Images.Media.DATA, filePath);
					wallpaperUri = getContentResolver().insert(
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
				} else {
					// No row and no file: there is nothing to offer, so it returns without a
					// toast.
					if (cursor != null) cursor.close();
					return;
				}
				if (cursor != null) cursor.close();

				if (wallpaperUri != null) {
					Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
					intent.setDataAndType(wallpaperUri, "image/*");
					intent.putExtra("mimeType", "image/*");
					// The grant flags let whichever app is picked open the MediaStore URI.
					intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
							| Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

					Intent chooser = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
					chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

					try {
						startActivity(chooser);
					} catch (ActivityNotFoundException e) {
						// No app handles the chooser: fall back to setting the wallpaper directly
						if (WallpaperHelper.hasFallback()) {
							WallpaperHelper.openFallback(this);
						} else {
							try {
								// Falls back to the same direct WallpaperManager.setStream path
								// used on old platforms, from the original asset rather than the
								// copy.
								if (wallpaperPath != "") {
									InputStream inputStream;

									try {
										wallpaperPending = true;

										inputStream = getResources().getAssets()
											.open(wallpaperPath);

										WallpaperManager manager = WallpaperManager.getInstance(this);
										try {
											manager.setStream(inputStream);
										} finally {
											inputStream.close();
										}
									}
									catch (IOException x) {
										wallpaperPending = false;
										Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
									}
								}
							} catch (NullPointerException x) {}
						}
					}
				}
			}
		}
	}

	/**
	 * The parameter hides the static field of the same name. With it true the copy is always named
	 * "wallpaper" plus the asset's extension, e.g. "flower.png" becomes wallpaper.png; with it
	 * false the asset's own name and extension are kept. Each listed name must contain a dot,
	 * since substring(lastIndexOf(".")) throws on -1.
	 */
	private Uri getWallpaperUri(int position, boolean canSetWallpaper) {
		String masterPath = getPhotoPath(position);
		Uri masterUri = null;
		if (masterPath != "") {
			masterUri = Uri.parse(masterPath);
			if (masterUri != null) {
				File dir;
				String path;
				String filename = "image";
				String Ext = ".jpg";
				String TheFilename;
				String TheFileExt;
				
				TheFilename = masterUri.getLastPathSegment();
				
				TheFileExt = TheFilename.substring(TheFilename.lastIndexOf("."));
				if (canSetWallpaper) {
					if (TheFilename != null && !"".equals(TheFilename)) {
						filename = "wallpaper";
						Ext = TheFilename.substring(TheFilename.lastIndexOf("."));
						TheFilename = filename;
					}
					else {
						TheFilename = "wallpaper";
						TheFileExt = Ext;
					}
				}
				else {
					if (TheFilename == null || "".equals(TheFilename)) {
						TheFilename = filename;
						TheFileExt = Ext;
					}
				}
	
				// Before Froyo there is no public Pictures directory call, so the path is built by
				// hand under the external storage root.
				if(Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO)
					dir = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Peace Sign Wallpaper");
				else
					dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),File.separator + "Peace Sign Wallpaper");	
	
				if (!dir.exists()) {
					dir.mkdirs();
				}
				
				path = dir.getAbsolutePath();
				if (path != null)
					path = uniqueFileName(path, TheFilename, TheFileExt);
					
				File destination;
				Uri copyUri = (path != null) ? Uri.parse(path) : null;
				destination = (copyUri != null) ? new File(copyUri.getPath()) : null;
				
				if (destination != null) {
					try {
						// On any IOException copyUri becomes null, which applyWallpaper reports as
						// a failure toast.
						copyAsset(getResources().getAssets().openFd(masterPath), destination);
						
					    // Asks the media scanner to index the new file so it shows up in galleries
					    // and MediaStore.
					    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, copyUri));
					} catch (IOException e) {
						e.printStackTrace();
						copyUri = null;
					}
				}
				return copyUri;
			}
		}
		return null;
	}

	private static String uniqueFileName(String path, String name, String ext) {
		String fileName = name + ext;
		File f = new File(path, fileName);
		int i = 0;
		while (f.exists()) {
			i++;
			fileName = name + i + ext;
			f = new File(path, fileName);
		}
		return "file://" + path + File.separator + fileName;
	}

	/**
	 * Copies in 8 KB chunks; both streams are closed in finally and any IOException, from copying
	 * or closing, is logged and rethrown to the caller.
	 */
	private static void copyAsset(AssetFileDescriptor afd, File dst) throws IOException {
	    InputStream in = null;
	    OutputStream out = null;
	    try {
	      byte[] buffer = new byte[8192];
	      in = new BufferedInputStream(afd.createInputStream());
	      out = new BufferedOutputStream(new FileOutputStream(dst));
	      int bytesRead = 0;
	      while ((bytesRead = in.read(buffer)) != -1) {
	        out.write(buffer, 0, bytesRead);
	      }
	    } catch (IOException e) {
	      e.printStackTrace();
	      throw e;
	    } finally {
	      try {
	        if (in != null) {
	          in.close();
	        }
	        if (out != null) {
	          out.close();
	        }
	      } catch (IOException ioe) {
	    	  ioe.printStackTrace();
	    	  throw ioe;
	      }
	    }
	  }

	/**
	 * Thumbnail names come from a separate index array; positions in it must line up with the
	 * full-size array read by getPhotoPath.
	 */
	public static final class PhotoIndexAdapter extends RecyclerView.Adapter {
		@Override
		public final int getItemCount() {
			// The item count is the length of the thumbnail name array.
			return photoFiles.length;
		}

		@Override
		public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// create a new view
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.index_grid_entry, parent, false);

			return new ThumbnailHolder(v, this.thumbSize, this.clickListener);
		}

		@Override
		public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			// - get element from your dataset at this position
			// - replace the contents of the view with that element
			final ThumbnailHolder thumbHolder = (ThumbnailHolder) holder;
			if (thumbHolder != null) {
				if (thumbHolder.thumbnail != null) {
					String assetPath = "Gallery129004/gallery_747881_637672_129004/" + photoFiles[position];
				ImageLoadCallback callback = new ImageLoadCallback(thumbHolder.thumbnail, assetPath);
					// The tag marks the asset path this view is waiting for while the loader
					// works; if a drawable comes back at once it is shown directly and the tag is
					// cleared.
					thumbHolder.thumbnail.setTag(assetPath);
					BitmapDrawable drawable = imageLoader.loadDrawable(assetPath, callback);
					if (drawable != null) {
						thumbHolder.thumbnail.setImageDrawable(drawable);
						thumbHolder.thumbnail.setTag(null);
					}

				}
			}
		}

		/**
		 * Thumbnail names, distinct from the full-size names used for sharing and wallpaper.
		 */
		int photoArrayId = R.array.Gallery129004_photo_index_files;
		Resources resources;
		String[] photoFiles;

		private final LayoutInflater inflater;
		private ImageLoader imageLoader = null;
		private int thumbSize;
		private ItemClickListener clickListener;

		public PhotoIndexAdapter(Context context, int thumbSize, ItemClickListener clickListener) {
			inflater = LayoutInflater.from(context);
			imageLoader = ImageLoader.getInstance(context);

			resources = context.getResources();
			photoFiles = resources.getStringArray(photoArrayId);

			this.thumbSize = thumbSize;

			this.clickListener = clickListener;
		}

		public static final class ThumbnailHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnCreateContextMenuListener {
			ImageView thumbnail = null;

			private ItemClickListener clickListener;

			public ThumbnailHolder(View root, int thumbSize, ItemClickListener clickListener) {
				super(root);
				this.clickListener = clickListener;
				root.setOnClickListener(this);
				// canShare is constant true, so every holder gets a context menu.
				if (canSetWallpaper || canShare)
					root.setOnCreateContextMenuListener(this);
				this.thumbnail = root.findViewById(R.id.thumbnail);
				if (thumbnail != null) {
					thumbnail.setLayoutParams(new LinearLayout.LayoutParams(thumbSize, thumbSize));
				}
			}

			@Override
			public final void onClick(View v) {
				if (this.clickListener != null) {
					// The position may be RecyclerView.NO_POSITION if the item is being removed;
					// it is passed on unchanged.
					int position = getAdapterPosition();
	                this.clickListener.onPhotoClick(position);
				}
			}

			@Override
			public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
				// The adapter position becomes the menu item id so onContextItemSelected can tell
				// which image was pressed.
				int position = getAdapterPosition();
				menu.setHeaderTitle(R.string.photo_context_menu_title);

				if (canSetWallpaper)
					menu.add(1, position, 0, R.string.photo_context_menu_wallpaper);

				if (canShare)
					menu.add(3, position, 0, R.string.photo_context_menu_share);
			}

		}
	}

	private final class WallpaperReceiver extends BroadcastReceiver {

		@Override
		public final void onReceive(Context context, Intent intent) {
			// Wallpaper changes from elsewhere are ignored unless a direct set from this activity
			// is pending.
			if (wallpaperPending) {
				Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
				wallpaperPending = false;
			}
		}
	}

	@Override
	public final void onPhotoClick(int position) {
		Class<?> content;
		try {
			// The detail screen is found by name at runtime; if that class is absent the tap does
			// nothing.
			content = Class.forName("com.mivorio.dev637672.app747881.Gallery129004_Content");
			Intent intent = new Intent(this, content);
			// CLEAR_TOP reuses an existing detail screen in the stack instead of stacking another,
			// and index_position tells it which image to show.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("index_position", position);
			IntentLauncher.start(this, intent);
		} catch (ClassNotFoundException e) {
		}
	}

}
