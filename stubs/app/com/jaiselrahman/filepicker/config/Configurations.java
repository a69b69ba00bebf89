/*
 * Small replacement for the file picker library (not served by any registry): what the picker
 * shows and how many files it returns. FilePickerActivity reads the fields.
 */
package com.jaiselrahman.filepicker.config;

import java.io.Serializable;

/**
 * This is Serializable, which is why FilePickerActivity reads it with getSerializableExtra; the
 * library's Configurations is Parcelable.
 */
public class Configurations implements Serializable {
    public boolean checkPermission;
    public boolean showImages;
    public boolean imageCapture;
    public boolean skipZeroSizeFiles;
    /** The picker returns as soon as this many files are chosen. */
    public int maxSelection = 1;

    public static class Builder {
        private final Configurations configs = new Configurations();

        public Builder setCheckPermission(boolean checkPermission) {
            configs.checkPermission = checkPermission;
            return this;
        }

        public Builder setShowImages(boolean showImages) {
            configs.showImages = showImages;
            return this;
        }

        public Builder enableImageCapture(boolean imageCapture) {
            configs.imageCapture = imageCapture;
            return this;
        }

        public Builder setMaxSelection(int maxSelection) {
            configs.maxSelection = maxSelection;
            return this;
        }

        public Builder setSkipZeroSizeFiles(boolean skipZeroSizeFiles) {
            configs.skipZeroSizeFiles = skipZeroSizeFiles;
            return this;
        }

        public Configurations build() {
            return configs;
        }
    }
}
