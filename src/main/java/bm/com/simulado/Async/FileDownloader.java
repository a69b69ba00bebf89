/*
 * Downloads a file over HTTP into a given local file, then asks the system to open a PDF from
 * external storage. If the download or the viewer launch fails, it falls back to the device
 * browser on the original URL. downloadFile stores the context, URL and title in static fields
 * that VizualizarPdf and abreNavegador read later, so those two only work after downloadFile has
 * run at least once.
 */
package bm.com.simulado.Async;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class FileDownloader {

    /**
     * Static state set by downloadFile and read by VizualizarPdf and abreNavegador; each call
     * overwrites the previous values.
     */
    private static Context ctt;
    private static String fileUrl2;
    private final static int MEGABYTE = 1024 * 1024;
    private static String TituMinhaRedacao;

    public static void downloadFile(String fileUrl, File directory,Context ct,String file) {

        ctt=ct;
        TituMinhaRedacao = file;
        fileUrl2=fileUrl;
        try {

            URL url = new URL(fileUrl);
            HttpURLConnection urlConnection = (HttpURLConnection) url
                    .openConnection();
            urlConnection.connect();

            InputStream inputStream = urlConnection.getInputStream();
            // The stream writes to the File passed as directory, so that argument must name the
            // target file itself and match the path VizualizarPdf rebuilds from the title.
            FileOutputStream fileOutputStream = new FileOutputStream(directory);

            byte[] buffer = new byte[MEGABYTE];
            int bufferLength = 0;
            // read returns -1 at end of stream; copying stops on any non-positive count, moving up
            // to one megabyte per pass.
            while ((bufferLength = inputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, bufferLength);

            }
            fileOutputStream.close();


            VizualizarPdf();



        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(ctt,
                    "Erro ao baixar arquivo.",
                    Toast.LENGTH_SHORT).show();
            // Each failure shows a short message, then opens the URL in a browser so the user can
            // still reach the file.
            abreNavegador();

        } catch (MalformedURLException e) {
            e.printStackTrace();
            Toast.makeText(ctt,
                    "Erro ao baixar arquivo.",
                    Toast.LENGTH_SHORT).show();
            abreNavegador();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(ctt,
                    "Erro ao baixar arquivo.",
                    Toast.LENGTH_SHORT).show();
            abreNavegador();
        }


    }

    public static void VizualizarPdf() {
        Uri pdfUri = Uri.fromFile(new File(Environment
                .getExternalStorageDirectory()
                + "/Pdfs/"
                + TituMinhaRedacao + ".pdf"));

        Intent intentUrl = new Intent(Intent.ACTION_VIEW);
        intentUrl.setDataAndType(pdfUri, "application/pdf");
        intentUrl.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        try {
            ctt.startActivity(intentUrl);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(ctt,
                    "Você não possui um aplicativo para visualizar PDF.",
                    Toast.LENGTH_SHORT).show();
            abreNavegador();

        }
    }


    public static void abreNavegador(){
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(fileUrl2));
        ctt.startActivity(i);
    }

}
