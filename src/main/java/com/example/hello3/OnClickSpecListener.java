package com.example.hello3;

import android.view.View;

// OnClickListener, ami létrehozáskor kap egy int értéket, amit az onClick során vissza lehet adni a getButtonSorszam() függvénnyel.
public abstract class OnClickSpecListener implements View.OnClickListener {
     
   /**
    * The index is fixed at construction and does not follow later list changes.
    */
   int button_sorszam;

   public OnClickSpecListener(int sorszam)
   {
	   button_sorszam = sorszam;
   }

   public int getButtonSorszam()
   {
	   return button_sorszam;
   }

}
