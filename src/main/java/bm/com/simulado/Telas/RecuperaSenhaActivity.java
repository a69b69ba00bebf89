/*
 * Password recovery in three layouts swapped with setContentView: email entry, code entry, and new
 * password. enviaEmail starts the EnviaEmail task. InformaCod, CodigoErrado, SucessoMuda and
 * ErroEnviarEmail are public callbacks for the tasks that switch the layout or reset state.
 */
package bm.com.simulado.Telas;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import bm.com.simulado.Ads.Ads;
import bm.com.simulado.JsonPost.EnviaEmail;
import bm.com.simulado.JsonPost.MudaDados;
import bm.com.simulado.R;

import com.google.android.gms.ads.AdView;

public class RecuperaSenhaActivity extends AppCompatActivity {
	private String Codigo,Id;
	private TextView TvCodigo,TvConfirmSenha,TvSenha,TvEmail;
	private Ads ads;
	/**
	 * True lets a send start; it stays false while a request is pending, until ErroEnviarEmail
	 * sets it back.
	 */
	private boolean Enviado = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recupera_senha);
		TvEmail = findViewById(R.id.TvEmail);
		AdView mAdView = findViewById(R.id.adView);
		ads = new Ads(this,mAdView);
		ads.loadBanner();
	}
	public void enviaEmail(View view){
		if(Enviado) {
			EnviaEmail enviaEmail = new EnviaEmail();
			// The task is given the activity through exect before execute.
			enviaEmail.exect(RecuperaSenhaActivity.this);
			enviaEmail.execute(TvEmail.getText().toString());
			Enviado = false;
			Toast.makeText(RecuperaSenhaActivity.this,"Enviando email!",Toast.LENGTH_SHORT).show();
		}else{
			Toast.makeText(RecuperaSenhaActivity.this,"Carregando email, Por favor aguarde!",Toast.LENGTH_SHORT).show();
		}
	}
	public void back(View view){
		finish();
	}
	// O código só vai para o email: o servidor o confere junto com a nova senha (MudaDados).
	public void InformaCod(String id){
		// Kept for the later MudaDados call.
		Id = id;
		setContentView(R.layout.activity_recupera_senha2);
	}
	public void ConfirmaCodigo(View view){
		// Views are looked up inside each handler because every setContentView replaces the view
		// tree.
		TvCodigo = findViewById(R.id.TvCodigo);
		Codigo = TvCodigo.getText().toString();
		// The code is not checked here; it travels with the new password, and a mismatch comes
		// back through CodigoErrado.
		setContentView(R.layout.activity_recupera_senha3);
	}
	public void CodigoErrado(){
		setContentView(R.layout.activity_recupera_senha2);
		Toast.makeText(this, "Codigo Inserido não confere!", Toast.LENGTH_SHORT).show();
	}
	public void CriaNovaSenha(View view){
		TvSenha = findViewById(R.id.TvSenha);
		TvConfirmSenha = findViewById(R.id.TvConfirmSenha);
		String Senha = TvSenha.getText().toString();
		String Senha2 = TvConfirmSenha.getText().toString();

		if(Senha.equals(Senha2)){
			// Passwords must be at least 7 characters long.
			if(Senha.length() < 7){
				Toast.makeText(this,"Senha muito pequena!",Toast.LENGTH_SHORT).show();
			}else{
				MudaDados mudaDados = new MudaDados();
				mudaDados.exect(RecuperaSenhaActivity.this);
				// Argument order is the account id, the field name, the new value, and the code
				// typed earlier.
				mudaDados.execute(Id,"senha",Senha,Codigo);
			}
		}else{
			Toast.makeText(this,"Senha diferentes!",Toast.LENGTH_SHORT).show();
			// Only the confirmation field is cleared, so the first entry stays for a retry.
			TvConfirmSenha.setText("");
		}
	}
	public void SucessoMuda(){ finish();}
	public void ErroEnviarEmail(){ Enviado = true;}

	public void openWhatsApp(View view){
		try {
			String TextoZap = "Olá, Preciso de ajuda!";
			String Zap = "+55 000 000000000";
			Intent intent = new Intent(Intent.ACTION_VIEW);
			String url = "https://api.whatsapp.com/send?phone=" + Zap + "&text=" + TextoZap;
			intent.setData(Uri.parse(url));
			// Starts whichever app handles the chat link; any exception, such as no app to handle
			// it, is only printed.
			startActivity(intent);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
}
