/*
 * Small replacement for the file picker library: lists the image files on the device's shared
 * storage (leaving out empty ones when told to) and returns the chosen ones in MEDIA_FILES once
 * maxSelection are chosen. With image capture on, the first entry opens the camera app and the
 * photo it gives back is saved as a JPEG file and returned.
 */
package com.jaiselrahman.filepicker.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jaiselrahman.filepicker.config.Configurations;
import com.jaiselrahman.filepicker.model.MediaFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class FilePickerActivity extends Activity implements AdapterView.OnItemClickListener {
    public static final String CONFIGS = "CONFIGS";
    public static final String MEDIA_FILES = "MEDIA_FILES";
    private static final int CAMERA = 1;

    private Configurations configs;
    private ArrayAdapter<String> adapter;
    private final ArrayList<File> arquivos = new ArrayList<>();
    private final ArrayList<MediaFile> escolhidos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configs = (Configurations) getIntent().getSerializableExtra(CONFIGS);
        if (configs == null) {
            configs = new Configurations.Builder().build();
        }
        ListView lista = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        lista.setAdapter(adapter);
        lista.setOnItemClickListener(this);
        setContentView(lista);

        if (configs.checkPermission && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
        } else {
            listaArquivos();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            listaArquivos();
        } else {
            finish();
        }
    }

    private void listaArquivos() {
        if (configs.imageCapture) {
            adapter.add("Tirar foto");
        }
        if (configs.showImages) {
            procura(Environment.getExternalStorageDirectory());
        }
        for (File arquivo : arquivos) {
            adapter.add(arquivo.getName());
        }
    }

    private void procura(File pasta) {
        File[] conteudo = pasta.listFiles();
        if (conteudo == null) {
            return;
        }
        for (File arquivo : conteudo) {
            String nome = arquivo.getName().toLowerCase();
            if (arquivo.isDirectory()) {
                procura(arquivo);
            } else if (nome.matches(".*\\.(jpe?g|png|gif|bmp|webp)") && !(configs.skipZeroSizeFiles && arquivo.length() == 0)) {
                arquivos.add(arquivo);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (configs.imageCapture) {
            if (position == 0) {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA);
                return;
            }
            position--;
        }
        escolhe(arquivos.get(position));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != CAMERA || resultCode != RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }
        // Without EXTRA_OUTPUT the camera app returns only a small thumbnail Bitmap in the "data"
        // extra, so the saved JPEG is thumbnail-sized.
        Bitmap foto = (Bitmap) data.getExtras().get("data");
        File arquivo = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "foto_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(arquivo)) {
            foto.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return;
        }
        escolhe(arquivo);
    }

    private void escolhe(File arquivo) {
        escolhidos.add(new MediaFile(arquivo.getAbsolutePath()));
        // Returning as soon as the count reaches maxSelection differs from the library, where the
        // user confirms the selection with a done action.
        if (escolhidos.size() >= configs.maxSelection) {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(MEDIA_FILES, escolhidos));
            finish();
        }
    }
}
