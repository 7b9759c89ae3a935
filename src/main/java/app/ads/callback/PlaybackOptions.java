package app.ads.callback;

import com.google.android.gms.ads.VideoOptions;

/**
 * Mutable bundle of enable flags and int values, plus one VideoOptions.
 */
public final class PlaybackOptions {
   public boolean primaryEnabled;
   public int primaryValue;
   public boolean secondaryEnabled;
   public int secondaryValue;
   public VideoOptions settings;
   public boolean thirdEnabled;
   public boolean fourthEnabled;
   public int thirdValue;
   public int fourthValue;

   /**
    * Copy constructor. Primitives are copied, but settings is copied by reference, so both objects
    * share one VideoOptions.
    */
   public PlaybackOptions(PlaybackOptions other) {
      this.primaryEnabled = other.primaryEnabled;
      this.primaryValue = other.primaryValue;
      this.secondaryEnabled = other.secondaryEnabled;
      this.secondaryValue = other.secondaryValue;
      this.settings = other.settings;
      this.thirdEnabled = other.thirdEnabled;
      this.fourthEnabled = other.fourthEnabled;
      this.thirdValue = other.thirdValue;
      this.fourthValue = other.fourthValue;
   }

   public PlaybackOptions() {
   }
}
