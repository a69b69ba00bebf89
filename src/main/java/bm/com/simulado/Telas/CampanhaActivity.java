package bm.com.simulado.Telas;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import bm.com.simulado.Ads.Ads;
import bm.com.simulado.Provas.ProvasAvulsas;
import bm.com.simulado.R;
import bm.com.simulado.Sql.BD;

import com.google.android.gms.ads.AdView;

/**
 * Campaign screen with nine phase buttons. Which button opens an exam, which are marked passed and
 * which stay locked is decided in onCreate, and again in onRestart, from the phase stored in row 9
 * of BD.
 */
public class CampanhaActivity extends AppCompatActivity {
    /**
     * Buttons for phases 1 to 9, bound in order from Fase1Camp to Fase9Camp in onCreate. They must
     * be bound before ExecutaTab runs, since it sets a listener on each of them.
     */
    private TextView fase1;
    private TextView fase2;
    private TextView fase3;
    private TextView fase4;
    private TextView fase5;
    private TextView fase6;
    private TextView fase7;
    private TextView fase8;
    private TextView fase9;


    /**
     * Built in onCreate before ExecutaTab, so every click handler and menu action that uses it
     * finds it set.
     */
    private Ads ads;
    /**
     * Used both as the subject for the question lookup and as the Materia extra, so the two always
     * agree.
     */
    private String mat="Campanha";

    // executado na criação da activity
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // herda da activity pai
        super.onCreate(savedInstanceState);
        // associa a views ao código
        setContentView(R.layout.activity_campanha);
        //pega a toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        //seta a toolbar como padrão
        setSupportActionBar(toolbar);
        //se a action bar existir
        if (getSupportActionBar() != null) {
            //exibe o botão voltar
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }


        //instancia os botões das fases
        fase1 = findViewById(R.id.Fase1Camp);
        fase2 = findViewById(R.id.Fase2Camp);
        fase3 = findViewById(R.id.Fase3Camp);
        fase4 = findViewById(R.id.Fase4Camp);
        fase5 = findViewById(R.id.Fase5Camp);
        fase6 = findViewById(R.id.Fase6Camp);
        fase7 = findViewById(R.id.Fase7Camp);
        fase8 = findViewById(R.id.Fase8Camp);
        fase9 = findViewById(R.id.Fase9Camp);

        //instancia o AdView para que o anuncio possa ser inserido
        AdView adview = findViewById(R.id.adView);
        //Instancia a classe responsavel pelos Ads
        ads = new Ads(this, adview);
        //carrega a banner
        ads.loadBanner();
        //carrega o interstitial
        ads.loadInterstitial();
        //carrega o video que RemoveAds e o item RemoverBanners exibem
        ads.loadRewardedVideoAd();

        //executa metodo para exibir a execução das fases
        ExecutaTab();
    }

    // Coming back from a test, the profile or the ranking reads row 9 again.
    @Override
    protected void onRestart() {
        super.onRestart();
        ExecutaTab();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu_main appear.
        return true;
    }

    /**
     * Does the same as the RemoverBanners menu item. A public method taking a single View is the
     * form a layout android:onClick attribute needs.
     */
    public void RemoveAds(View v) {
        //exibe anuncio
        ads.ExibeAdsVideo();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // pega o id do botão selecionado
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // The home/up button just closes this screen and returns to whatever is below it in
            // the back stack.
            finish();
            // abre a tela de perfil
        } else if (id == R.id.PerfilOpcs) {
            // Profile and ranking open on top of this screen, which stays in the back stack.
            Intent it = new Intent(CampanhaActivity.this, PerfilActivity.class);
            startActivity(it);
            // abre a tela das matérias avulsas
        } else if (id == R.id.MudaModo) {
            Intent it = new Intent(CampanhaActivity.this, MateriasAvulsasActivity.class);
            startActivity(it);
            // This screen is closed after switching mode, so pressing back on the single-subject
            // screen does not return to the campaign.
            finish();
            // abre o ranking
        } else if (id == R.id.Ranking) {
            Intent it = new Intent(CampanhaActivity.this, RankingActivity.class);
            startActivity(it);
            // abre o ranking
        } else if (id == R.id.Ranking) {
            Intent it = new Intent(CampanhaActivity.this, RankingActivity.class);
            startActivity(it);
            // remove ads
        } else if (id == R.id.RemoverBanners){
            // chama metodo de mostra anuncio
            ads.ExibeAdsVideo();
        }

        //chamando o onOptionsItemSelected como superclasse pois não há tratamento especial
        return super.onOptionsItemSelected(item);
    }

    // abre o whatsApp
    public void openWhatsApp(){
        // Any exception from building or starting the view intent, such as no app able to handle
        // the link, is only printed. The user gets no message.
        try{
            // numero de telefone para encaminhar menssagem
            String number = "+55 000 000000000";
            //menssage
            String menssage = "Olá, Preciso de ajuda!";
            // adiciona as informações as uma intent de abrir link
            Intent sendIntent = new Intent("android.intent.action.VIEW");
            // Phone and message are joined into the query of a plain view link, so whichever app
            // handles that link opens it.
            sendIntent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + number + "&text=" + menssage));
            // inicia a activity
            startActivity(sendIntent);
        }catch (Exception e){
            // exibe o erro
            e.printStackTrace();
        }
    }

    // metodo que controla a execução da CampanhaAtivity
    public void ExecutaTab(){
        // instancia a classe que retorna a fase do usuario
        BD bd = new BD(this);
        // pega os dados salvos da campanha
        String dados [] = bd.pegaDados(9);
        // pegaDados(9) must return at least two elements: index 0 is read as an id and index 1 as
        // the phase. Row 9 is the same number sent as the "id" extra to ProvaActivity from every
        // branch.
        String Id = dados[0];
        // The stored phase is a string holding how many campaign phases are passed, from "0" to
        // "8". Button n+1 is the one that can be started. Any other value, including "9", matches
        // no branch below, so no button gets a listener or a new background. A null value throws
        // on the first equals.
        String Fase = dados[1];

        // Logs the phase read at error level under TAG3 each time the buttons are set.
        Log.e("TAG3", Fase);

        //se a Fase estiver 0
        if (Fase.equals("0")) {

            // seta ação de click no botão
            fase1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The question lookup runs on every tap, before anything opens. The returned
                    // array must have at least one element. A first element equal to the literal
                    // "enunciado" is read as no questions for this phase, and then only the
                    // apology toast is shown.
                    ProvasAvulsas provasAvulsas = new ProvasAvulsas();
                    // consulta questoes da Matéria e fase
                    String[] enun =  provasAvulsas.ProvasAvulsasQuestoes(mat, "0", 1);
                    // se não houver questões para a fase
                    if(enun[0].equals("enunciado")){
                        // exibe mensage de transton
                        AvisoTranstorno();
                    }else{
                        // inicia cria um actibity
                        Intent it = new Intent(CampanhaActivity.this, ProvaActivity.class);
                        // passa qual é a matéria para ser reolvida para a activity
                        it.putExtra("Materia", mat);
                        // passa a fase para a activity
                        it.putExtra("Fase", "0");
                        // passa o id para a activity
                        it.putExtra("id", "9");
                        // All extras are strings: Materia is mat, Fase is the stored phase value
                        // rather than the button number, and id is "9". An ad is requested only on
                        // this path, so tapping a phase without questions never triggers one.
                        startActivity(it);
                        // abre anuncio
                        ads.abreTelaAnuncio();
                    }
                }
            });
            // seta ação de click no botão
            fase2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFase();
                }
            });
            // seta ação de click no botão
            fase3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFase();
                }
            });
            // seta ação de click no botão
            fase4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFase();
                }
            });
            // seta ação de click no botão
            fase5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFase();
                }
            });
            // seta ação de click no botão
            fase6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFase();
                }
            });
            // seta ação de click no botão
            fase7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFase();
                }
            });
            // seta ação de click no botão
            fase8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFase();
                }
            });
            // seta ação de click no botão
            fase9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFase();
                }
            });

            //se a Fase estiver 1
        } else if (Fase.equals("1")) {

            // background5 is used for every phase already passed and background3 for the one that
            // can be started. Buttons after it are never restyled, so they keep what the layout
            // gives them.
            fase1.setBackground(getResources().getDrawable(R.drawable.background5));
            fase2.setBackground(getResources().getDrawable(R.drawable.background3));

            // seta ação de click no botão
            fase1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A passed phase cannot be replayed from this screen; the tap only shows a
                    // toast.
                    AvisoFaseJaPassada();
                }
            });

            // seta ação de click no botão
            fase2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProvasAvulsas provasAvulsas = new ProvasAvulsas();
                    // consulta questoes da Matéria e fase
                    String[] enun =  provasAvulsas.ProvasAvulsasQuestoes(mat, "1", 1);
                    // se não houver questões para a fase
                    if(enun[0].equals("enunciado")){
                        // exibe mensage de transton
                        AvisoTranstorno();
                    }else{
                        // inicia cria um actibity
                        Intent it = new Intent(CampanhaActivity.this, ProvaActivity.class);
                        // passa qual é a matéria para ser reolvida para a activity
                        it.putExtra("Materia", mat);
                        // passa a fase para a activity
                        it.putExtra("Fase", "1");
                        // passa o id para a activity
                        it.putExtra("id", "9");
                        startActivity(it);
                        // chama anuncio
                        ads.abreTelaAnuncio();
                    }
                }
            });

            // seta ação de click no botão
            fase3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFase();
                }
            });

            // seta ação de click no botão
            fase4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFase();
                }
            });

            // seta ação de click no botão
            fase5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFase();
                }
            });

            // seta ação de click no botão
            fase6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFase();
                }
            });

            // seta ação de click no botão
            fase7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFase();
                }
            });

            // seta ação de click no botão
            fase8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFase();
                }
            });

            // seta ação de click no botão
            fase9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFase();
                }
            });

            //se a Fase estiver 2
        } else if (Fase.equals("2")) {

            fase1.setBackground(getResources().getDrawable(R.drawable.background5));
            fase2.setBackground(getResources().getDrawable(R.drawable.background5));
            fase3.setBackground(getResources().getDrawable(R.drawable.background3));

            // seta ação de click no botão
            fase1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFaseJaPassada();
                }
            });

            // seta ação de click no botão
            fase2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFaseJaPassada();
                }
            });

            // seta ação de click no botão
            fase3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProvasAvulsas provasAvulsas = new ProvasAvulsas();
                    // consulta questoes da Matéria e fase
                    String[] enun =  provasAvulsas.ProvasAvulsasQuestoes(mat, "2", 1);
                    // se não houver questões para a fase
                    if(enun[0].equals("enunciado")){
                        // exibe mensage de transton
                        AvisoTranstorno();
                    }else{
                        // inicia cria um actibity
                        Intent it = new Intent(CampanhaActivity.this, ProvaActivity.class);
                        // passa qual é a matéria para ser reolvida para a activity
                        it.putExtra("Materia", mat);
                        // passa a fase para a activity
                        it.putExtra("Fase", "2");
                        // passa o id para a activity
                        it.putExtra("id", "9");
                        startActivity(it);
                        // chama anuncio
                        ads.abreTelaAnuncio();
                    }
                }
            });
            // seta ação de click no botão
            fase4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFase();
                }
            });

            // seta ação de click no botão
            fase5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFase();
                }
            });

            // seta ação de click no botão
            fase6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFase();
                }
            });

            // seta ação de click no botão
            fase7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFase();
                }
            });

            // seta ação de click no botão
            fase8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFase();
                }
            });

            // seta ação de click no botão
            fase9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFase();
                }
            });

            //se a Fase estiver 3
        } else if (Fase.equals("3")) {

            // Worked example for Fase "3": buttons 1 to 3 get background5 and the already-passed
            // toast. Button 4 gets background3 and starts the exam with Fase "3". Buttons 5 to 9
            // keep their layout background and show the locked toast.
            fase1.setBackground(getResources().getDrawable(R.drawable.background5));
            fase2.setBackground(getResources().getDrawable(R.drawable.background5));
            fase3.setBackground(getResources().getDrawable(R.drawable.background5));
            fase4.setBackground(getResources().getDrawable(R.drawable.background3));

            // seta ação de click no botão
            fase1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFaseJaPassada();
                }
            });

            // seta ação de click no botão
            fase2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFaseJaPassada();
                }
            });

            // seta ação de click no botão
            fase3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFaseJaPassada();
                }
            });

            // seta ação de click no botão
            fase4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProvasAvulsas provasAvulsas = new ProvasAvulsas();
                    // consulta questoes da Matéria e fase
                    String[] enun =  provasAvulsas.ProvasAvulsasQuestoes(mat, "3", 1);
                    // se não houver questões para a fase
                    if(enun[0].equals("enunciado")){
                        // exibe mensage de transton
                        AvisoTranstorno();
                    }else{
                        // inicia cria um actibity
                        Intent it = new Intent(CampanhaActivity.this, ProvaActivity.class);
                        // passa qual é a matéria para ser reolvida para a activity
                        it.putExtra("Materia", mat);
                        // passa a fase para a activity
                        it.putExtra("Fase", "3");
                        // passa o id para a activity
                        it.putExtra("id", "9");
                        startActivity(it);
                        // chama anuncio
                        ads.abreTelaAnuncio();
                    }
                }
            });

            // seta ação de click no botão
            fase5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFase();
                }
            });

            // seta ação de click no botão
            fase6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFase();
                }
            });

            // seta ação de click no botão
            fase7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFase();
                }
            });

            // seta ação de click no botão
            fase8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFase();
                }
            });

            // seta ação de click no botão
            fase9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFase();
                }
            });

            //se a Fase estiver 4
        } else if (Fase.equals("4")) {

            fase1.setBackground(getResources().getDrawable(R.drawable.background5));
            fase2.setBackground(getResources().getDrawable(R.drawable.background5));
            fase3.setBackground(getResources().getDrawable(R.drawable.background5));
            fase4.setBackground(getResources().getDrawable(R.drawable.background5));
            fase5.setBackground(getResources().getDrawable(R.drawable.background3));

            // seta ação de click no botão
            fase1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFaseJaPassada();
                }
            });

            // seta ação de click no botão
            fase2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFaseJaPassada();
                }
            });

            // seta ação de click no botão
            fase3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFaseJaPassada();
                }
            });

            // seta ação de click no botão
            fase4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFaseJaPassada();
                }
            });

            // seta ação de click no botão
            fase5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProvasAvulsas provasAvulsas = new ProvasAvulsas();
                    // consulta questoes da Matéria e fase
                    String[] enun =  provasAvulsas.ProvasAvulsasQuestoes(mat, "4", 1);
                    // se não houver questões para a fase
                    if(enun[0].equals("enunciado")){
                        // exibe mensage de transton
                        AvisoTranstorno();
                    }else{
                        // inicia cria um actibity
                        Intent it = new Intent(CampanhaActivity.this, ProvaActivity.class);
                        // passa qual é a matéria para ser reolvida para a activity
                        it.putExtra("Materia", mat);
                        // passa a fase para a activity
                        it.putExtra("Fase", "4");
                        // passa o id para a activity
                        it.putExtra("id", "9");
                        startActivity(it);
                        // chama anuncio
                        ads.abreTelaAnuncio();
                    }
                }
            });

            // seta ação de click no botão
            fase6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFase();
                }
            });

            // seta ação de click no botão
            fase7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFase();
                }
            });

            // seta ação de click no botão
            fase8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFase();
                }
            });

            // seta ação de click no botão
            fase9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFase();
                }
            });

            //se a Fase estiver 5
        } else if (Fase.equals("5")) {

            fase1.setBackground(getResources().getDrawable(R.drawable.background5));
            fase2.setBackground(getResources().getDrawable(R.drawable.background5));
            fase3.setBackground(getResources().getDrawable(R.drawable.background5));
            fase4.setBackground(getResources().getDrawable(R.drawable.background5));
            fase5.setBackground(getResources().getDrawable(R.drawable.background5));
            fase6.setBackground(getResources().getDrawable(R.drawable.background3));

            // seta ação de click no botão
            fase1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFaseJaPassada();
                }
            });

            // seta ação de click no botão
            fase2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFaseJaPassada();
                }
            });

            // seta ação de click no botão
            fase3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFaseJaPassada();
                }
            });

            // seta ação de click no botão
            fase4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFaseJaPassada();
                }
            });

            // seta ação de click no botão
            fase5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFaseJaPassada();
                }
            });

            // seta ação de click no botão
            fase6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProvasAvulsas provasAvulsas = new ProvasAvulsas();
                    // consulta questoes da Matéria e fase
                    String[] enun =  provasAvulsas.ProvasAvulsasQuestoes(mat, "5", 1);
                    // se não houver questões para a fase
                    if(enun[0].equals("enunciado")){
                        // exibe mensage de transton
                        AvisoTranstorno();
                    }else{
                        // inicia cria um actibity
                        Intent it = new Intent(CampanhaActivity.this, ProvaActivity.class);
                        // passa qual é a matéria para ser reolvida para a activity
                        it.putExtra("Materia", mat);
                        // passa a fase para a activity
                        it.putExtra("Fase", "5");
                        // passa o id para a activity
                        it.putExtra("id", "9");
                        startActivity(it);
                        // chama anuncio
                        ads.abreTelaAnuncio();
                    }
                }
            });

            // seta ação de click no botão
            fase7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFase();
                }
            });

            // seta ação de click no botão
            fase8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFase();
                }
            });

            // seta ação de click no botão
            fase9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFase();
                }
            });

            //se a Fase estiver 6
        } else if (Fase.equals("6")) {

            fase1.setBackground(getResources().getDrawable(R.drawable.background5));
            fase2.setBackground(getResources().getDrawable(R.drawable.background5));
            fase3.setBackground(getResources().getDrawable(R.drawable.background5));
            fase4.setBackground(getResources().getDrawable(R.drawable.background5));
            fase5.setBackground(getResources().getDrawable(R.drawable.background5));
            fase6.setBackground(getResources().getDrawable(R.drawable.background5));
            fase7.setBackground(getResources().getDrawable(R.drawable.background3));

            // seta ação de click no botão
            fase1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFaseJaPassada();
                }
            });

            // seta ação de click no botão
            fase2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFaseJaPassada();
                }
            });

            // seta ação de click no botão
            fase3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFaseJaPassada();
                }
            });

            // seta ação de click no botão
            fase4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFaseJaPassada();
                }
            });

            // seta ação de click no botão
            fase5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFaseJaPassada();
                }
            });

            // seta ação de click no botão
            fase6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFaseJaPassada();
                }
            });

            // seta ação de click no botão
            fase7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProvasAvulsas provasAvulsas = new ProvasAvulsas();
                    // consulta questoes da Matéria e fase
                    String[] enun =  provasAvulsas.ProvasAvulsasQuestoes(mat, "6", 1);
                    // se não houver questões para a fase
                    if(enun[0].equals("enunciado")){
                        // exibe mensage de transton
                        AvisoTranstorno();
                    }else{
                        // inicia cria um actibity
                        Intent it = new Intent(CampanhaActivity.this, ProvaActivity.class);
                        // passa qual é a matéria para ser reolvida para a activity
                        it.putExtra("Materia", mat);
                        // passa a fase para a activity
                        it.putExtra("Fase", "6");
                        // passa o id para a activity
                        it.putExtra("id", "9");
                        startActivity(it);
                        // chama anuncio
                        ads.abreTelaAnuncio();
                    }
                }
            });

            // seta ação de click no botão
            fase8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFase();
                }
            });

            // seta ação de click no botão
            fase9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFase();
                }
            });

            //se a Fase estiver 7
        } else if (Fase.equals("7")) {

            fase1.setBackground(getResources().getDrawable(R.drawable.background5));
            fase2.setBackground(getResources().getDrawable(R.drawable.background5));
            fase3.setBackground(getResources().getDrawable(R.drawable.background5));
            fase4.setBackground(getResources().getDrawable(R.drawable.background5));
            fase5.setBackground(getResources().getDrawable(R.drawable.background5));
            fase6.setBackground(getResources().getDrawable(R.drawable.background5));
            fase7.setBackground(getResources().getDrawable(R.drawable.background5));
            fase8.setBackground(getResources().getDrawable(R.drawable.background3));

            // seta ação de click no botão
            fase1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFaseJaPassada();
                }
            });

            // seta ação de click no botão
            fase2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFaseJaPassada();
                }
            });

            // seta ação de click no botão
            fase3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFaseJaPassada();
                }
            });

            // seta ação de click no botão
            fase4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFaseJaPassada();
                }
            });

            // seta ação de click no botão
            fase5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFaseJaPassada();
                }
            });

            // seta ação de click no botão
            fase6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFaseJaPassada();
                }
            });

            // seta ação de click no botão
            fase7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFaseJaPassada();
                }
            });

            // seta ação de click no botão
            fase8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProvasAvulsas provasAvulsas = new ProvasAvulsas();
                    // consulta questoes da Matéria e fase
                    String[] enun =  provasAvulsas.ProvasAvulsasQuestoes(mat, "7", 1);
                    // se não houver questões para a fase
                    if(enun[0].equals("enunciado")){
                        // exibe mensage de transton
                        AvisoTranstorno();
                    }else{
                        // inicia cria um actibity
                        Intent it = new Intent(CampanhaActivity.this, ProvaActivity.class);
                        // passa qual é a matéria para ser reolvida para a activity
                        it.putExtra("Materia", mat);
                        // passa a fase para a activity
                        it.putExtra("Fase", "7");
                        // passa o id para a activity
                        it.putExtra("id", "9");
                        startActivity(it);
                        // chama anuncio
                        ads.abreTelaAnuncio();
                    }
                }
            });

            // seta ação de click no botão
            fase9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFase();
                }
            });

            //se a Fase estiver 8
        } else if (Fase.equals("8")) {

            fase1.setBackground(getResources().getDrawable(R.drawable.background5));
            fase2.setBackground(getResources().getDrawable(R.drawable.background5));
            fase3.setBackground(getResources().getDrawable(R.drawable.background5));
            fase4.setBackground(getResources().getDrawable(R.drawable.background5));
            fase5.setBackground(getResources().getDrawable(R.drawable.background5));
            fase6.setBackground(getResources().getDrawable(R.drawable.background5));
            fase7.setBackground(getResources().getDrawable(R.drawable.background5));
            fase8.setBackground(getResources().getDrawable(R.drawable.background5));
            // "8" is the last phase value handled: button 9 becomes the one that can be started
            // and all eight before it are shown as passed.
            fase9.setBackground(getResources().getDrawable(R.drawable.background3));

            // seta ação de click no botão
            fase1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFaseJaPassada();
                }
            });

            // seta ação de click no botão
            fase2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFaseJaPassada();
                }
            });

            // seta ação de click no botão
            fase3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFaseJaPassada();
                }
            });

            // seta ação de click no botão
            fase4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFaseJaPassada();
                }
            });

            // seta ação de click no botão
            fase5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFaseJaPassada();
                }
            });

            // seta ação de click no botão
            fase6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFaseJaPassada();
                }
            });

            // seta ação de click no botão
            fase7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFaseJaPassada();
                }
            });

            // seta ação de click no botão
            fase8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AvisoFaseJaPassada();
                }
            });

            // seta ação de click no botão
            fase9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Button 9 queries and sends phase "8". In every branch the button number is
                    // one more than the phase value it passes on, so button 1 uses "0".
                    ProvasAvulsas provasAvulsas = new ProvasAvulsas();
                    // consulta questoes da Matéria e fase
                    String[] enun =  provasAvulsas.ProvasAvulsasQuestoes(mat, "8", 1);
                    // se não houver questões para a fase
                    if(enun[0].equals("enunciado")){
                        // exibe mensage de transton
                        AvisoTranstorno();
                    }else{
                        // inicia cria um actibity
                        Intent it = new Intent(CampanhaActivity.this, ProvaActivity.class);
                        // passa qual é a matéria para ser reolvida para a activity
                        it.putExtra("Materia", mat);
                        // passa a fase para a activity
                        it.putExtra("Fase", "8");
                        // passa o id para a activity
                        it.putExtra("id", "9");
                        startActivity(it);
                        // chama anuncio
                        ads.abreTelaAnuncio();
                    }
                }
            });
        }
    }

    // exibe mensage de aviso
    public void AvisoFase(){
        // Shown for any phase after the one that can currently be started.
        Toast.makeText(this,"Você precisa passar pelas outras fases primeiro!",
                Toast.LENGTH_SHORT).show();
    }

    // exibe para o usuario que ja passou da fase
    public void AvisoFaseJaPassada(){
        // Shown for phases before the current one, which cannot be started again from here.
        Toast.makeText(this,"Você ja passou por esta fase!",
                Toast.LENGTH_SHORT).show();
    }

    // exibe mensage de aviso de transtorno
    public void AvisoTranstorno(){
        // Shown when a phase has no questions. Nothing opens and the stored phase is left as it
        // was.
        Toast.makeText(this,"Desculpe-nos pelo transtorno. Esta fase estará" +
                        " disponível somente na próxima atualização!",
                Toast.LENGTH_SHORT).show();
    }
}
