/*
 * Runs sign-up as two steps inside one activity. Proximo checks name, email, city and age on the
 * first layout and, if they pass, replaces the content view with the password layout. Cadastrar
 * then checks the passwords and hands all five values to the asynchronous Cadastrar task. The
 * enviado flag blocks repeat submissions until ErroCadastro clears it, while sucessoCadastro
 * closes the screen.
 */
package bm.com.simulado.Telas;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import bm.com.simulado.Ads.Ads;
import bm.com.simulado.JsonPost.Cadastrar;
import bm.com.simulado.R;

import com.google.android.gms.ads.AdView;

public class CadastrarActivity extends AppCompatActivity {
    private EditText TvNomecad,TvEmailcad,TvCidadecad,TvSenhacad,TvSenhaReptcad, TvIdadeLog;
    private Toolbar toolbar;
    private String nome,email,cidade,senha,senhaRept,idade;
    private Ads ads;
    /**
     * Set when a request is sent; it stays true until ErroCadastro resets it.
     */
    boolean enviado=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cadastro);

        TvNomecad         = findViewById(R.id.TvNomecad);
        TvEmailcad        = findViewById(R.id.TvEmailcad);
        TvCidadecad       = findViewById(R.id.TvCidadecad);
        TvIdadeLog        = findViewById(R.id.TvIdadeLog);

        toolbar           = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        AdView mAdView = findViewById(R.id.adView);
        ads = new Ads(this,mAdView);
        ads.loadBanner();

    }


    public void back(View v){

        finish();

    }

    public void Proximo(View v){

        nome   = TvNomecad.getText().toString();
        email  = TvEmailcad.getText().toString();
        cidade = TvCidadecad.getText().toString();
        idade  = TvIdadeLog.getText().toString();

        // Checks run in order and only the first failure is shown. A name needs at least three
        // characters, so "Ana" passes and "Al" does not. Age only has to be non-empty.
        if (nome.length()<=2) {
            Toast.makeText(this, "O campo Nome é obrigatorio (Muito curto)!", Toast.LENGTH_SHORT).show();
        } else      if (email.length()<=2) {
            Toast.makeText(this, "O campo Email é obrigatorio (Muito curto)!", Toast.LENGTH_SHORT).show();
        } else      if (cidade.length()<=2) {
            Toast.makeText(this, "O campo Cidade é obrigatorio (Muito curto)!", Toast.LENGTH_SHORT).show();
        } else      if (idade.length()==0) {
            Toast.makeText(this, "O campo Idade é obrigatorio!", Toast.LENGTH_SHORT).show();

        }else {

            // Swapping the layout discards the first step's views, so the entered values survive
            // only in the string fields read above.
            setContentView(R.layout.activity_cadastro2);

            TvSenhacad         = findViewById(R.id.TvSenhacad);
            TvSenhaReptcad     = findViewById(R.id.TvSenhaReptcad);

        }

    }
    public void openWhatsApp(View view) {

        try {

            Intent i1 = new Intent(Intent.ACTION_VIEW);

            String url = "https://api.whatsapp.com/send?phone="+ "+55 00 900000000" +"&text="+ "Olá, Preciso de ajuda!";
            i1.setData(Uri.parse(url));

            startActivity(i1);

        } catch (Exception e){

            e.printStackTrace();

        }

    }

    /**
     * Works only after Proximo has reached the second layout, because the password fields are
     * looked up there and are still null before that.
     */
    public void Cadastrar(View v)  {

        senha      = TvSenhacad.getText().toString();
        senhaRept  = TvSenhaReptcad.getText().toString();
        if (!senha.equals(senhaRept)){
            Toast.makeText(this, "Senhas diferentes!", Toast.LENGTH_SHORT).show();
        }else if(senha.length()<=6) {
            Toast.makeText(this, "Senha muito curta!", Toast.LENGTH_SHORT).show();

        }else{

            // A second tap while a request is pending only shows a loading toast instead of
            // sending again.
            if (enviado==false){
                enviado=true;
                Cadastrar c = new Cadastrar();
                // exect receives this activity before execute starts the task with the values in
                // the order name, email, city, age, password.
                c.exect(this);
                c.execute(nome,email,cidade,idade,senha); // chamo minha tarefa assíncrona passando os dados do cadastro
            }else{
                Toast.makeText(this, "Carregando...", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if(item.getItemId() == android.R.id.home){

            finish();

        }

        return super.onOptionsItemSelected(item);
    }

    public void sucessoCadastro(){
        finish();
    }
    public void ErroCadastro(){
        enviado=false;
    }

}
