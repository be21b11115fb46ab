package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Reads and writes one file at folder/fileName, by default images/image.png. The setters return
 * this so calls can be chained.
 */
public class ImageStorage {
    public Context context;
    public String folder = "images";
    public String fileName = "image.png";
    public boolean useExternalStorage;

    public ImageStorage(Context context) {
        this.context = context;
    }


    /**
     * Saves the image to the resolved file: PNG when its name ends in .png, else JPEG.
     * @param image Bitmap to save.
     */
    public void saveBitmap(Bitmap image) {
        FileOutputStream fos = null;

        try {
            // Errors are only printed, so callers cannot tell whether the save succeeded.
            fos = new FileOutputStream(resolveFile());
            image.compress(fileName.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, fos);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads a bitmap from the storage.
     * @return bitmap
     */
    public Bitmap loadBitmap() {
        Bitmap b = null;

        FileInputStream fis = null;
        try {
            fis = new FileInputStream(resolveFile());
            // Returns null when the file is missing, cannot be opened or cannot be decoded.
            b = BitmapFactory.decodeStream(fis);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return b;
    }

    /**
     * Clears all files in the private storage folder
     */
    public void clearFolder() {
        // Always clears the private folder, even when useExternalStorage is true. Only direct
        // children are deleted, and a non-empty subdirectory is not removed by delete().
        File file = new File(context.getDir(folder, Context.MODE_PRIVATE), "");
        if (file.isDirectory()) {
            for (String child : file.list())
                new File(file, child).delete();
        }
    }

    /**
     * Resolves the default file we should use - either external or internal
     * based on the value of `useExternalStorage`.
     * @return file
     */
    public final File resolveFile() {
        // Get the directory to use based on the value of 'useExternalStorage'
        File folderFile;
        // Each call creates the folder if needed, so even loads and deletes can create
        // directories.
        if (useExternalStorage) {
            // We are using external public storage
            folderFile = getExternalFile(folder);
        } else {
            // We are using private storage
            folderFile = context.getDir(folder, Context.MODE_PRIVATE);
        }

        // Check if the folder directory exists
        if (!folderFile.exists()) {
            // If mkdirs fails, the path is still returned, and the later open or write fails
            // inside the callers' catch blocks.
            folderFile.mkdirs();
        }

        // Return the full, absolute file path
        return new File(folderFile, fileName);
    }

    /**
     * Deletes the file if it exists. Make sure you set the {@code folder} and
     * {@code filename} before calling this.
     */
    public void deleteFile() {
        // Calling this may create an empty folder as a side effect of resolveFile.
        File file = resolveFile();
        if (file.exists())
            file.delete();
    }

    /**
     * Get an absolute path to the public file on external storage.
     * @param folder  App's folder.
     */
    public final File getExternalFile(String folder) {
        // Get path for pictures directory
        File path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);

        return new File(path, folder);
    }




    /**
     * Set the folder we are going to save into
     * @param folder Folder Name
     */
    public ImageStorage setFolder(String folder) {
        this.folder = folder;
        return this;
    }

    /**
     * True to use external storage public folder,
     * false to only use private storage.
     * @param useExternal Use external storage.
     */
    public ImageStorage setUseExternalStorage(boolean useExternal) {
        this.useExternalStorage = useExternal;
        return this;
    }



    /**
     * Set the name of file
     * @param fileName File Name
     */
    public ImageStorage setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    /**
     * Has the same side effect as resolveFile: it may create the folder.
     */
    public File getFile() {
        return resolveFile();
    }
}
