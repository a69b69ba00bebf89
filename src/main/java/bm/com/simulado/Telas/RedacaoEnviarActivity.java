/*
 * Lets a signed-in user send an essay on a chosen theme, either as a typed title and text or as
 * one picked or photographed image. onCreate reads the user id from the local profile database and
 * the theme from the intent extras. It takes the credit balance from the coins extra or starts
 * PegaInfosUser, and ReturnDados later replaces the balance. CarregarImg checks permissions and
 * opens the picker, onActivityResult stores the path and shows the preview, and EnviarRedacao
 * checks credits before running EnviaRedacaoText or UploadImagem. A stored upload ends in
 * ReturnDadosRedacao, which opens the saved essay and closes this screen.
 */
package bm.com.simulado.Telas;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import bm.com.simulado.Controller.Conect;
import bm.com.simulado.JsonPost.EnviaRedacaoText;
import bm.com.simulado.JsonPost.PegaInfosUser;
import bm.com.simulado.Networking.ApiConfig;
import bm.com.simulado.Networking.AppConfig;
import bm.com.simulado.Networking.ServerResponse;
import bm.com.simulado.R;
import bm.com.simulado.Sql.BD;

import com.jaiselrahman.filepicker.activity.FilePickerActivity;
import com.jaiselrahman.filepicker.config.Configurations;
import com.jaiselrahman.filepicker.model.MediaFile;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedacaoEnviarActivity extends AppCompatActivity {
    private CircleImageView ImgTemaRedacao;
    private Toolbar toolbar;
    private LinearLayout LayoutEnviaTexto;
    private EditText tituloRedacao, textRedacao;
    /**
     * idUser is the first profile column, read in onCreate. idTema comes from the idTema extra but
     * is set only when the theme, institution and image extras are all present; otherwise it stays
     * null.
     */
    private  String idUser, idTema;
    private TextView temaTemasRedacao, instituicaoTema, btnEnviarRedacao;
    /**
     * Credit balance as text, parsed by EnviarRedacao. The "0" default makes sending refused until
     * the intent extra or ReturnDados supplies another number.
     */
    private String coins="0";
    /**
     * Path of the picked image. UploadImagem will not start while it is null.
     */
    private String imgPath; //original file path
    /**
     * Selection returned by the picker. Only its first entry is read, because the picker is
     * limited to one item.
     */
    private ArrayList<MediaFile> files;
    private ProgressBar ProgressBarTemas;
    private ImageView PreviewRedacao;
    /**
     * Set back to false when an upload finds no image, when the server stores the image, or when
     * the server answers with a non-success status.
     */
    private boolean Carregando;
    /**
     * Send mode: "img" after CarregarImg, "text" after EnviaTypeText. EnviarRedacao treats any
     * value other than "text" as an image send.
     */
    private String Enviatype;
    private ArrayList<String> filePaths;
    /**
     * Shared Universal Image Loader instance, configured in carregaImg.
     */
    private ImageLoader mImageLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redacao_enviar);

        ImgTemaRedacao = findViewById(R.id.ImgTemaRedacao);
        toolbar = findViewById(R.id.toolbar);
        temaTemasRedacao = findViewById(R.id.temaTemasRedacao);
        instituicaoTema = findViewById(R.id.instituicaoTema);
        ProgressBarTemas = findViewById(R.id.ProgressBarTemas);
        btnEnviarRedacao = findViewById(R.id.btnEnviarRedacao);
        PreviewRedacao = findViewById(R.id.PreviewRedacao);
        LayoutEnviaTexto = findViewById(R.id.LayoutEnviaTexto);
        tituloRedacao = findViewById(R.id.tituloRedacao);
        textRedacao = findViewById(R.id.textRedacao);

        // The first column of the profile row is taken as the user id that is sent with uploads.
        BD db = new BD(RedacaoEnviarActivity.this);
        String[] dados = db.PegaDadosPerfil();
        idUser = dados[0];

        setSupportActionBar(toolbar);

        // A balance passed by the caller is used as is. Otherwise PegaInfosUser is started, and
        // coins keeps "0" until ReturnDados replaces it.
        if (getIntent().getStringExtra("coins") != null) {
            coins = getIntent().getStringExtra("coins");
        }else{
            PegaInfosUser obj = new PegaInfosUser();
            obj.exect(RedacaoEnviarActivity.this, "telaRedacoesEnviar");
            obj.execute();
        }

        // The theme is shown only when all three display extras are present. idTema is read inside
        // this check, but its own extra is not tested.
        if (getIntent().getStringExtra("temaTemasRedacao") != null && getIntent().getStringExtra("instituicaoTema") != null && getIntent().getStringExtra("ImgTemaRedacao") != null) {
            idTema = getIntent().getStringExtra("idTema");
            temaTemasRedacao.setText(getIntent().getStringExtra("temaTemasRedacao"));
            instituicaoTema.setText(getIntent().getStringExtra("instituicaoTema"));
            carregaImg(getIntent().getStringExtra("ImgTemaRedacao"));
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Replaces the balance that EnviarRedacao checks, so the new value applies on the next tap of
     * the send button.
     */
    public void ReturnDados(String coins) {
        this.coins = coins;
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Fetches the balance again every time the activity comes back from the stopped state,
        // even when the intent had carried one.
        PegaInfosUser obj = new PegaInfosUser();
        obj.exect(RedacaoEnviarActivity.this, "telaRedacoesEnviar");
        obj.execute();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the theme picture into the round header, with perfil2 shown while loading, on failure
     * and for an empty URL. The loader is configured again on every call, and the listeners only
     * log.
     */
    public void carregaImg(String urlImg) {
        DisplayImageOptions imageLoaderOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.perfil2)
                .showImageOnFail(R.drawable.perfil2)
                .showImageOnLoading(R.drawable.perfil2).cacheInMemory(true)
                .cacheOnDisk(true).build();

        // The memory and disk caches are each capped at 50 * 1024 * 1024 = 52,428,800 bytes, and
        // five threads do the loading.
        ImageLoaderConfiguration builder = new ImageLoaderConfiguration.Builder(RedacaoEnviarActivity.this)
                .defaultDisplayImageOptions(imageLoaderOptions).memoryCacheSize(50 * 1024 * 1024)
                .diskCacheSize(50 * 1024 * 1024).threadPoolSize(5).writeDebugLogs().build();

        mImageLoader = ImageLoader.getInstance();
        mImageLoader.init(builder);

        mImageLoader.displayImage(urlImg, ImgTemaRedacao, null, new ImageLoadingListener() {
            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                Log.i("Script", "onLoadingCancelled()");
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                Log.i("Script", "onLoadingComplete()");        }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                Log.i("Script", "onLoadingFailed(" + failReason + ")");        }

            @Override
            public void onLoadingStarted(String imageUri, View view) {
                Log.i("Script", "onLoadingStarted()");        }
        }, new ImageLoadingProgressListener() {
            @Override
            public void onProgressUpdate(String imageUri, View view, int current, int total) {
                Log.i("Script", "onProgressUpdate(" + imageUri + " : " + total + " : " + current + ")");        }
        });
    }

    /**
     * Starts image mode. The view argument is never read, which is why onRequestPermissionsResult
     * can call this with null.
     */
    public void CarregarImg(View view) {
        Enviatype = "img";
        // Any progress indicator left over from an earlier upload is hidden before picking.
        ProgressBarTemas.setVisibility(View.GONE);

        // All three permissions must already be granted. If any one is missing, all three are
        // requested under code 0 and the picker does not open.
        if (ContextCompat.checkSelfPermission(RedacaoEnviarActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(RedacaoEnviarActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(RedacaoEnviarActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(RedacaoEnviarActivity.this, FilePickerActivity.class);
            // At most one item, camera capture allowed, and zero-size files skipped, so the result
            // list holds zero or one file.
            intent.putExtra(FilePickerActivity.CONFIGS, new Configurations.Builder()
                    .setCheckPermission(true)
                    .setShowImages(true)
                    .enableImageCapture(true)
                    .setMaxSelection(1)
                    .setSkipZeroSizeFiles(true)
                    .build());
            // Request code 8 is the one onActivityResult handles.
            startActivityForResult(intent, 8);
        } else {
            ActivityCompat.requestPermissions(RedacaoEnviarActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
        }
    }

    /**
     * Switches the form to typed mode: the preview is hidden, and the title field, text field and
     * send button are shown. A previously picked imgPath is kept but is not sent while the mode is
     * "text".
     */
    public void EnviaTypeText(View view) {
        PreviewRedacao.setVisibility(View.GONE);
        tituloRedacao.setVisibility(View.VISIBLE);
        textRedacao.setVisibility(View.VISIBLE);

        LayoutEnviaTexto.setVisibility(View.VISIBLE);
        btnEnviarRedacao.setVisibility(View.VISIBLE);

        Enviatype = "text";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 8:
                // A cancelled pick or missing data shows the error toast. An empty selection
                // changes neither imgPath nor the send button.
                if (resultCode == RESULT_OK && data != null) {
                    files = data.getParcelableArrayListExtra(FilePickerActivity.MEDIA_FILES);
                    if (files.size() > 0) {
                        imgPath = files.get(0).getPath();

                        // The send button is shown even when ExibeImgPreview finds no file at the
                        // path and only logs.
                        ExibeImgPreview(files.get(0).getPath());
                        btnEnviarRedacao.setVisibility(View.VISIBLE);

                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Erro com a imagem, tente novamente!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Decodes the file at full size into the preview and hides the typed-text fields. A missing
     * file only logs and leaves every view unchanged.
     */
    public void ExibeImgPreview(String path) {
        File imgFile = new File(path);

        if (imgFile.exists()) {
            Bitmap myBitmap = BitmapFactory
                    .decodeFile(imgFile.getAbsolutePath());

            PreviewRedacao.setImageBitmap(myBitmap);
            PreviewRedacao.setVisibility(View.VISIBLE);

            tituloRedacao.setVisibility(View.GONE);
            textRedacao.setVisibility(View.GONE);
        } else {
            Log.d("TAG2: ","Img não existe");
        }
    }

    public void EnviarRedacao(View view) {
      // Only a balance of exactly zero blocks sending. In that case the user goes to
      // RedacaoActivity with "tela" set to "planos".
      if (Integer.parseInt(coins) == 0) {
            Toast.makeText(RedacaoEnviarActivity.this, "Você precisa de CRÉDITOS para poder enviar redações.", Toast.LENGTH_LONG).show();

            Intent intent = new Intent(RedacaoEnviarActivity.this, RedacaoActivity.class);
            intent.putExtra("tela", "planos");
            startActivity(intent);
      } else {
            if (Enviatype.equals("text")) {
                // Arguments go in the order title, text, theme id. The success toast is shown by
                // the task once the server has stored the essay.
                new EnviaRedacaoText(RedacaoEnviarActivity.this).execute(tituloRedacao.getText().toString(), textRedacao.getText().toString(), idTema);
            } else {
                // Image mode. UploadImagem itself refuses when no image has been picked.
                UploadImagem();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Code 0 comes from CarregarImg. The retry through CarregarImg(null) runs only when
            // all three were granted, so a refused one cannot make it ask again and again.
            case 0:
            {
                // Starts true only for a non-empty array, and any single denial turns it false.
                // For example, [granted, denied, granted] gives false.
                boolean concedidas = grantResults.length > 0;
                for (int resultado : grantResults) {
                    concedidas = concedidas && resultado == PackageManager.PERMISSION_GRANTED;
                }
                if (concedidas) {
                    CarregarImg(null);
                } else {
                    Toast.makeText(getApplicationContext(), "Você precisa Permitir para anexar Imagens.", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            default:
                return;
        }
    }

    /**
     * Called after a stored upload with the server's message as the essay id. It opens
     * RedacaoVerMaisMinha for that essay, lowers the local balance by one (for example "3" to "2")
     * and closes this screen.
     */
    public void ReturnDadosRedacao(String idRedacao) {
        Intent intent = new Intent(this, RedacaoVerMaisMinha.class);
        intent.putExtra("idRedacao", idRedacao);
        startActivity(intent);

        coins = Integer.toString(Integer.parseInt(coins) - 1);
        finish();
    }

    /**
     * Sends the picked image as a multipart request with the theme id, the user id and the
     * Conect.Senha value as form parts. Retrofit delivers the reply to the callbacks on the main
     * thread, so they can touch views.
     */
    public void UploadImagem() {
        // With no picked image, nothing is sent and a toast asks for one.
        if(imgPath != null) {
            ProgressBarTemas.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(RedacaoEnviarActivity.this, "Por favor, selecione a Imagem.", Toast.LENGTH_LONG).show();
            Carregando = false;
            return;
        }

        Conect C = new Conect();
        String Senha = C.Senha();

        // map to store form requestBody values, and the file to upload
        Map<String, RequestBody> map = new HashMap<>();
        File file = new File(imgPath);

        // create request body instance from file
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);

        // add your file to the map
        map.put("file\"; filename=\"" + file.getName() + "\"", requestBody);

        ApiConfig client = AppConfig.getRetrofit().create(ApiConfig.class);
        Log.e("TAG8","idTema:"+idTema+"idUser:"+idUser);
        // The first argument is the literal "token", followed by the theme id, the user id and the
        // Senha value, in that order.
        Call<ServerResponse> call = client.upload("token", map, RequestBody.create(MultipartBody.FORM, idTema), RequestBody.create(MultipartBody.FORM, idUser), RequestBody.create(MultipartBody.FORM, Senha));
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                // A success status with a body counts as stored, and its message is used as the
                // new essay id. A success status with no body shows a retry toast. Any other
                // status shows the image-problem toast.
                if (response.isSuccessful()){
                    if (response.body() != null){
                        ProgressBarTemas.setVisibility(View.GONE);
                        String idRedacao = response.body().getMessage();
                        Log.e("TAG8", "idRedacao:" + response.body().getMessage() );

                        Toast.makeText(RedacaoEnviarActivity.this, "Imagem Enviada Com Sucesso, Sua redação será Corrigida EM BREVE!", Toast.LENGTH_SHORT).show();
                        Carregando = false;

                        // The send button is hidden before leaving, so it cannot be tapped to
                        // start a second upload.
                        btnEnviarRedacao.setVisibility(View.GONE);
                        ReturnDadosRedacao(idRedacao);
                    } else {
                        ProgressBarTemas.setVisibility(View.GONE);
                        Toast.makeText(RedacaoEnviarActivity.this, "Erro ao enviar, tente novamente mais tarde!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ProgressBarTemas.setVisibility(View.GONE);

                    Toast.makeText(getApplicationContext(), "Problema com a Imagem", Toast.LENGTH_SHORT).show();
                    Carregando = false;
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                // Network or conversion failures only hide the progress bar, log and show a toast.
                // The form stays as it was, so the send button can be tapped again.
                ProgressBarTemas.setVisibility(View.GONE);

                Log.v("Response gotten is", t.getMessage() + " || " + t.toString() + " || " + call.toString());
                Toast.makeText(getApplicationContext(), "Problema para carregar a Imagem ", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
