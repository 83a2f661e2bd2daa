/*
 * Builds a grid of text tiles. onCreate runs the base setup, which inflates recycler_main, then
 * gives the RecyclerView a two-column layout manager and an adapter over the subclass's screen
 * class names. Each tile shows a title looked up in the string resources, and a tap starts the
 * screen that its class name names inside the app's package.
 */
package com.mivorio.dev637672.app747881;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shows one tile for each of getScreenClassNames(); a tap on a tile starts that screen.
 */
public abstract class MivorioRecyclerActivity extends MivorioActivity {
   private static final int COLUMNS = 2;

   @Override
   protected void setupContentView() {
      setContentView(R.layout.recycler_main);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      RecyclerView recyclerView = findViewById(R.id.recycler);
      recyclerView.setLayoutManager(new ColumnGridLayoutManager(this, COLUMNS));
      // This runs after super.onCreate, so the recycler view from setupContentView already exists.
      recyclerView.setAdapter(new ScreenTileAdapter(getScreenClassNames()));
   }

   /** A screen's tile title is the string named after it, e.g. "Gallery129004_activity_title". */
   String getScreenTitle(String screenClassName) {
      int id = getResources().getIdentifier(screenClassName + "_activity_title", "string", getPackageName());
      // getIdentifier returns 0 when no such string exists, and the bare class name is then shown
      // instead.
      return id == 0 ? screenClassName : getString(id);
   }

   void startScreen(String screenClassName) {
      Intent intent = new Intent();
      // The class name is taken as relative to the package: "Gallery129004" becomes the package
      // name followed by ".Gallery129004".
      intent.setClassName(this, getPackageName() + "." + screenClassName);
      IntentLauncher.start(this, intent);
   }

   final class ScreenTileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
      private final String[] screenClassNames;

      ScreenTileAdapter(String[] screenClassNames) {
         this.screenClassNames = screenClassNames;
      }

      @Override
      public int getItemCount() {
         return screenClassNames.length;
      }

      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         View tile = LayoutInflater.from(parent.getContext())
               .inflate(android.R.layout.simple_list_item_1, parent, false);
         final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(tile) {
         };
         tile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The position is read at click time, not kept from creation, because a holder is
               // reused for other rows; NO_POSITION, seen while an update is pending, is ignored.
               int position = holder.getAdapterPosition();
               if (position != RecyclerView.NO_POSITION) {
                  startScreen(screenClassNames[position]);
               }
            }
         });
         return holder;
      }

      @Override
      public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
         ((TextView) holder.itemView).setText(getScreenTitle(screenClassNames[position]));
      }
   }
}
