/*
 * Lists eight school subjects as tabs and lets the user open the next unlocked quiz phase of each.
 * onCreate builds the toolbar, ads and a pager whose adapter maps each tab position to a
 * PlaceholderFragment with a section number from 1 to 8. Each fragment's onCreateView turns that
 * number into a subject name and id and calls ExecutaTab. ExecutaTab reads the subject's score and
 * phase from BD and wires the four phase buttons. The static context, ads, mViewPager and
 * PaginaAtual fields are shared between the activity and the static fragment class. PaginaAtual is
 * saved before leaving for another screen so that onRestart can return to the same tab.
 */
package bm.com.simulado.Telas;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import bm.com.simulado.Ads.Ads;
import bm.com.simulado.Provas.ProvasAvulsas;
import bm.com.simulado.R;
import bm.com.simulado.Sql.BD;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

public class MateriasAvulsasActivity extends AppCompatActivity {

    private SectionsPagerAdapter mSectionsPagerAdapter;
    /**
     * Static so that click listeners inside the static PlaceholderFragment can read the current
     * tab before starting a quiz.
     */
    private static ViewPager mViewPager;
    /**
     * Shared with the fragments, which call abreTelaAnuncio right after starting a quiz; it is
     * assigned in onCreate, so no fragment click may run before that.
     */
    private static Ads ads;
    /**
     * Inflater, Container and SavedInstanceState are overwritten by every fragment's onCreateView,
     * so they hold the values of whichever fragment built its view last.
     */
    public static LayoutInflater Inflater;
    private static final String ARG_SECTION_NUMBER = "section_number";
    public static ViewGroup Container;
    public static Bundle SavedInstanceState;
    /**
     * Zero-based index of the tab to restore; written just before opening Perfil, Ranking or a
     * quiz, and read in onRestart.
     */
    public static int PaginaAtual;
    /**
     * Set in onCreate and used by the fragments for BD access, Toasts and Intents, so a fragment
     * depends on onCreate having already run.
     */
    private static Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_materias_avulsas);

        // Assigned before the adapter is attached, because building the fragment views reads BD
        // through this context.
        context = this;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        if(getSupportActionBar() != null){

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

        }

        //------------------------Ads-------------------------------
        AdView mAdView = findViewById(R.id.adView);
        // The three ad kinds are loaded up front; later calls reach this object through the static
        // ads field from the menu, RemoveAds and the phase buttons.
        ads = new Ads(MateriasAvulsasActivity.this, mAdView);
        ads.loadBanner();
        ads.loadInterstitial();
        ads.loadRewardedVideoAd();

        mViewPager = findViewById(R.id.container);

        TabLayout tabLayout = findViewById(R.id.sliding_tabs);

        // The tab strip takes its labels from getPageTitle once the adapter is set on the pager
        // below.
        tabLayout.setupWithViewPager(mViewPager);

        mViewPager.setAdapter(mSectionsPagerAdapter);

    }

    //Recria o adapter e volta para a página em que o usuário estava
    @Override
    protected void onRestart() {
        super.onRestart();

        // A new adapter is attached and then the saved tab is selected; setCurrentItem must come
        // after setAdapter, or the pager stays on the page the new adapter starts at.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mSectionsPagerAdapter.notifyDataSetChanged();
        mViewPager.setAdapter(mSectionsPagerAdapter);
        mViewPager.setCurrentItem(PaginaAtual);

    }

    /**
     * Takes a View so it can be bound from a layout click attribute; it runs the same action as
     * the RemoverBanners menu item.
     */
    public void RemoveAds(View view){
        ads.ExibeAdsVideo();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The home arrow enabled in onCreate closes this screen.
        if (id == android.R.id.home) {

            finish();

        }else if(id == R.id.PerfilOpcs){

            Intent trocarpag = new Intent(MateriasAvulsasActivity.this, PerfilActivity.class);
            startActivity(trocarpag);
            // The tab is saved after the Perfil screen starts, so onRestart brings the user back
            // to it.
            PaginaAtual = mViewPager.getCurrentItem();

        }else if(id == R.id.MudaModo){

            Intent trocarpag = new Intent(MateriasAvulsasActivity.this, CampanhaActivity.class);
            startActivity(trocarpag);
            // Switching mode finishes this activity, so no tab is saved and Back from the other
            // screen does not come back here.
            finish();

        }else if(id == R.id.Ranking){

            Intent trocarpag = new Intent(MateriasAvulsasActivity.this, RankingActivity.class);
            startActivity(trocarpag);
            PaginaAtual = mViewPager.getCurrentItem();

        }else if(id == R.id.RemoverBanners){

            ads.ExibeAdsVideo();

        }

        // Each branch falls through to the superclass, which receives the item whatever was
        // handled.
        return super.onOptionsItemSelected(item);

    }

    public void openWhatsApp(){
        try {
            String smsNumber = "+55 00 900000000";
            String msg = "Olá, Preciso de ajuda!";
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            String url = "https://api.whatsapp.com/send?phone="+smsNumber+"&text="+msg;
            sendIntent.setData(Uri.parse(url));

            startActivity(sendIntent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Inner adapter with a fixed set of eight pages; the page titles, section numbers and subject
     * ids in the fragment must stay in the same order.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {

            super(fm);

        }

        @Override
        public Fragment getItem(int position) {
            // Positions start at 0 but section numbers at 1; for example, position 2 becomes
            // section 3, which the fragment opens as Física with id 3.
            return PlaceholderFragment.newInstance(position + 1);
        }

        @Override
        public int getCount() {
            // Must match the eight titles below and the eight branches in onCreateView.
            return 8;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            if(position == 0){
                return "PORTUGUÊS";
            }else if(position == 1){
                return "MATEMÁTICA";
            }else if(position == 2){
                return "FÍSICA";
            }else if(position == 3){
                return "HISTÓRIA";
            }else if(position == 4){
                return "QUÍMICA";
            }else if(position == 5){
                return "GEOGRAFIA";
            }else if(position == 6){
                return "BIOLOGIA";
            }else if(position == 7){
                return "INGLÊS";
            }

            // Any position outside 0 to 7 gets an empty title.
            return "";

        }

    }

    /**
     * Static and given a public no-argument constructor because the fragment system recreates
     * fragments by reflection. The section number therefore travels in the arguments Bundle rather
     * than in a field.
     */
    public static class PlaceholderFragment extends Fragment {

        public PlaceholderFragment() {

        }

        public static PlaceholderFragment newInstance(int sectionNumber) {

            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;

        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            // Reads the number stored by newInstance; each position keeps its own value through
            // recreation.
            int section = getArguments().getInt(ARG_SECTION_NUMBER);
            View rootView = inflater.inflate(R.layout.tab_fragmento_avulso, container, false);

            Inflater = inflater;
            Container = container;
            SavedInstanceState = savedInstanceState;

            if(section == 1){
                ExecutaTab(rootView, "Português", 1);
            }else if(section == 2){
                ExecutaTab(rootView, "Matemática", 2);
            }else if(section == 3){
                ExecutaTab(rootView, "Física", 3);
            }else if(section == 4){
                ExecutaTab(rootView, "História", 4);
            }else if(section == 5){
                ExecutaTab(rootView, "Química", 5);
            }else if(section == 6){
                ExecutaTab(rootView, "Geografia", 6);
            }else if(section == 7){
                ExecutaTab(rootView, "Biologia", 7);
            }else{
                ExecutaTab(rootView, "Inglês", 8);
            }

            return rootView;

        }

        /**
         * These warning Toasts use the activity's static context, not the fragment's own.
         */
        public void AvisoFase(){
            Toast.makeText(context, "Você precisa passar pelas outras fases primeiro!", Toast.LENGTH_SHORT).show();
        }

        public void AvisoFaseJaPassada(){
            Toast.makeText(context, "Você já passou por esta fase!", Toast.LENGTH_SHORT).show();
        }

        public void AvisoMateriaJaPassada(){
            Toast.makeText(context, "Você já concluiu esta matéria!", Toast.LENGTH_SHORT).show();
        }

        public void AvisoTranstorno(){
            Toast.makeText(context, "Desculpe-nos pelo transtorno. Esta fase estará disponível somente na próxima atualização!", Toast.LENGTH_SHORT).show();
        }

        /**
         * Shows the subject name and score and turns the stored phase into button behaviour. A
         * phase value k from "0" to "3" marks buttons 1 to k as passed, and only button k+1 starts
         * a quiz with Fase set to k; the buttons after it only warn. For example, "2" makes
         * buttons 1 and 2 report they are passed, button 3 start phase "2" and button 4 warn. "4"
         * marks the whole subject as finished. Any other value matches no branch, so no listener
         * is set and the buttons keep their layout backgrounds.
         */
        public void ExecutaTab(View rootView, final String mat, final int id){

            TextView NomeMateria = rootView.findViewById(R.id.NomeMateria);

            NomeMateria.setText(mat);

            // The subject id from 1 to 8 selects the row; index 0 is the score and index 1 the
            // phase string, both used as text.
            String[] aux = new BD(context).pegaDados(id);

            final String xp = aux[0];
            String fase = aux[1];

            TextView XpMat = rootView.findViewById(R.id.XpMateria);
            XpMat.setText("Sua Pontuação: " + xp + "xp");

            TextView fase1 = rootView.findViewById(R.id.fase1Avuls);
            TextView fase2 = rootView.findViewById(R.id.fase2Avuls);
            TextView fase3 = rootView.findViewById(R.id.fase3Avuls);
            TextView fase4 = rootView.findViewById(R.id.fase4Avuls);

            // Logs the raw phase value at error level under TAG3.
            Log.e("TAG3", fase);

            if(fase.equals("0")){

                fase1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The first entry that ProvasAvulsas returns for this subject and phase is
                        // checked; when it equals the literal "enunciado", the phase is treated as
                        // unavailable and only the warning appears.
                        if(new ProvasAvulsas().ProvasAvulsasQuestoes(mat, "0",1)[0].equals("enunciado")){

                            AvisoTranstorno();

                        }else{

                            // The quiz receives the subject name, the phase as a string and the
                            // subject id converted to a string. The tab is stored before the
                            // launch so the return trip lands on this subject, and the ad screen
                            // call follows the startActivity call.
                            Intent trocarpag = new Intent(context, ProvaActivity.class);
                            trocarpag.putExtra("Materia", mat);
                            trocarpag.putExtra("Fase", "0");
                            trocarpag.putExtra("id", Integer.toString(id));
                            PaginaAtual = mViewPager.getCurrentItem();
                            startActivity(trocarpag);
                            ads.abreTelaAnuncio();

                        }

                    }
                });
                fase2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        AvisoFase();

                    }
                });
                fase3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        AvisoFase();

                    }
                });
                fase4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        AvisoFase();

                    }
                });

            }else if(fase.equals("1")){

                // background5 goes on passed phases and background3 on the phase that is now open.
                fase1.setBackground(getResources().getDrawable(R.drawable.background5));
                fase2.setBackground(getResources().getDrawable(R.drawable.background3));

                fase1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        AvisoFaseJaPassada();

                    }
                });
                fase2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Same availability check and launch as phase 1, here for phase "1".
                        if(new ProvasAvulsas().ProvasAvulsasQuestoes(mat, "1",1)[0].equals("enunciado")){

                            AvisoTranstorno();

                        }else{

                            Intent trocarpag = new Intent(context, ProvaActivity.class);
                            trocarpag.putExtra("Materia", mat);
                            trocarpag.putExtra("Fase", "1");
                            trocarpag.putExtra("id", Integer.toString(id));
                            PaginaAtual = mViewPager.getCurrentItem();
                            startActivity(trocarpag);
                            ads.abreTelaAnuncio();

                        }

                    }
                });
                fase3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        AvisoFase();

                    }
                });
                fase4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        AvisoFase();

                    }
                });

            }else if(fase.equals("2")){

                fase1.setBackground(getResources().getDrawable(R.drawable.background5));
                fase2.setBackground(getResources().getDrawable(R.drawable.background5));
                fase3.setBackground(getResources().getDrawable(R.drawable.background3));

                fase1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        AvisoFaseJaPassada();

                    }
                });
                fase2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        AvisoFaseJaPassada();

                    }
                });
                fase3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Same check and launch, here for phase "2".
                        if(new ProvasAvulsas().ProvasAvulsasQuestoes(mat, "2",1)[0].equals("enunciado")){

                            AvisoTranstorno();

                        }else{

                            Intent trocarpag = new Intent(context, ProvaActivity.class);
                            trocarpag.putExtra("Materia", mat);
                            trocarpag.putExtra("Fase", "2");
                            trocarpag.putExtra("id", Integer.toString(id));
                            PaginaAtual = mViewPager.getCurrentItem();
                            startActivity(trocarpag);
                            ads.abreTelaAnuncio();

                        }

                    }
                });
                fase4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        AvisoFase();

                    }
                });

            }else if(fase.equals("3")){

                fase1.setBackground(getResources().getDrawable(R.drawable.background5));
                fase2.setBackground(getResources().getDrawable(R.drawable.background5));
                fase3.setBackground(getResources().getDrawable(R.drawable.background5));
                fase4.setBackground(getResources().getDrawable(R.drawable.background3));

                fase1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        AvisoFaseJaPassada();

                    }
                });
                fase2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        AvisoFaseJaPassada();

                    }
                });
                fase3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        AvisoFaseJaPassada();

                    }
                });
                fase4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Same check and launch, here for the last phase, "3".
                        if(new ProvasAvulsas().ProvasAvulsasQuestoes(mat, "3",1)[0].equals("enunciado")){

                            AvisoTranstorno();

                        }else{

                            Intent trocarpag = new Intent(context, ProvaActivity.class);
                            trocarpag.putExtra("Materia", mat);
                            trocarpag.putExtra("Fase", "3");
                            trocarpag.putExtra("id", Integer.toString(id));
                            PaginaAtual = mViewPager.getCurrentItem();
                            startActivity(trocarpag);
                            ads.abreTelaAnuncio();

                        }

                    }
                });

            }else if(fase.equals("4")){

                fase1.setBackground(getResources().getDrawable(R.drawable.background5));
                fase2.setBackground(getResources().getDrawable(R.drawable.background5));
                fase3.setBackground(getResources().getDrawable(R.drawable.background5));
                fase4.setBackground(getResources().getDrawable(R.drawable.background5));

                // Only the fully completed state changes the subject title, and every button now
                // answers with the subject-complete notice.
                NomeMateria.setText(mat + " (Concluido!)");

                fase1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        AvisoMateriaJaPassada();

                    }
                });
                fase2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        AvisoMateriaJaPassada();

                    }
                });
                fase3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        AvisoMateriaJaPassada();

                    }
                });
                fase4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        AvisoMateriaJaPassada();

                    }
                });

            }

        }

    }

}
