package com.valriria.c.network;

import android.content.Context;

import com.valriria.enums.RequestMethod;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

public class FileRequest extends UrlRequest<FileRequest> {

  /* ------------------------------------------------------------
   * Attributes
   * ------------------------------------------------------------ */
  private String path;

  /* ------------------------------------------------------------
   * Constructor
   * ------------------------------------------------------------ */
  public FileRequest(Context context, RequestMethod method, URL url, String path) {
    super(context, method, url);
    this.path = path;
  }

  /* ------------------------------------------------------------
   * Override Function
   * ------------------------------------------------------------ */
  @Override
  public void readBody(InputStream in) {
    try {
      File file = new File(path);
      if (!file.exists()) {

        FileOutputStream fileOutput = new FileOutputStream(file);
        // Copies in 1024-byte chunks. A null stream produces an empty file.
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];
        int bufferLength = 0; //used to store a temporary size of the buffer
        try {
          if (in != null) {
            while ( (bufferLength = in.read(buffer)) > 0 ) //this loop reads the data from your url and then store it in your file
            {
              fileOutput.write(buffer, 0, bufferLength); //Write the data into your file
            }
          }
        } catch (Exception e) {
          try { fileOutput.close(); } catch (Exception ignored) { }
          file.delete();
          throw e;
        }


        // close the output stream when complete //
        fileOutput.close();
      }
      // If anything above throws, file stays unset and onResult falls through to the String
      // overload.
      this.file = file;
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

}
