/*
 * Asks the platform media scanner to index one file. The constructor connects, the connected
 * callback requests a scan of the file's absolute path, and the completion callback disconnects.
 */
package app.rating;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

public final class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {

    public MediaScanner( Context context, File file) {
        this.file = file;
        this.connection = new MediaScannerConnection(context, this);
        this.connection.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        // A null MIME type lets the scanner infer the type from the file extension.
        this.connection.scanFile( this.file.getAbsolutePath(), null);
    }

    @Override
    public void onScanCompleted( String path,  Uri uri) {
        this.connection.disconnect();
    }

    public final MediaScannerConnection connection;
    public final File file;
}
