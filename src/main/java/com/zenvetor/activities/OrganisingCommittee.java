/*
 * Builds a committee screen from a fixed layout: a toolbar with an up arrow, thirteen header texts
 * that each show or hide one section container, and a set of portrait images that each open a
 * profile screen. onCreate inflates the layout and then calls initViews, which binds every field
 * to its view and registers this activity as the click listener for all headers and portraits.
 * Every tap therefore arrives in onClick, which branches on the tapped view's id. A header tap
 * flips its section between VISIBLE and GONE. A portrait tap builds an explicit Intent for
 * ProfileViewActivity carrying a display name under "name" and a drawable resource id under
 * "image_url". The up arrow finishes the activity, and the only state kept between taps is the
 * visibility of each section container.
 */
package com.zenvetor.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zenvetor.R;
import com.zenvetor.utils.BaseActivity;

/**
 * Acts as its own View.OnClickListener, so one onClick method serves every registered header and
 * portrait. The views are told apart only by getId(), so each clickable view needs a distinct id
 * in the layout and a matching case label in onClick.
 */
public class OrganisingCommittee extends BaseActivity implements View.OnClickListener {
    /**
     * Filled in initViews and installed as the support action bar; like every view field here it
     * stays null until onCreate has inflated the layout and run initViews.
     */
    Toolbar toolbar;
    /**
     * Portrait images, one field per clickable picture in the layout. Each is bound by id in
     * initViews and given this activity as its click listener. After that setup the fields are not
     * read again, because onClick works from the tapped view's id rather than from these
     * references.
     */
    ImageView imgHamindon;
    ImageView imgRandeep;
    ImageView imgBsSing;
    ImageView imgGArjun;
    ImageView imgMGouri;
    ImageView imgNirmal;
    ImageView imgAchal;
    ImageView imgSumit;
    ImageView imgRoop;
    ImageView imgArtemio;
    ImageView imgBeomseok;
    ImageView imgChris;
    ImageView imgMohammad;
    ImageView imgRoongroj;
    ImageView imgRyosuke;
    ImageView imgTissa;
    ImageView imgArbinda;
    ImageView imgCUVel;
    ImageView imgDNagraja;
    ImageView imgkameshwar;
    ImageView imgKRadhakrish;
    ImageView imgMadhuriBehari;
    ImageView imgMMMehndi;
    ImageView imgMeenaGupta;
    ImageView imgMVPadma;
    ImageView imgSanjeevThomas;
    ImageView imgSarosh;
    ImageView imgSatishchandra;
    ImageView imgSatishJain;
    ImageView imgSubhash;
    ImageView imgSVKhadi;
    ImageView imgSudesh;
    ImageView imgUKMishra;
    ImageView imgDebanshi;
    ImageView imgVinit;
    ImageView imgNirmalSur;
    ImageView imgHojinkim;
    ImageView imgIchizo;
    ImageView imgRyosukeTaksh;
    ImageView imgTissaWij;
    ImageView imgYungYang;
    ImageView imgGangadeep;
    ImageView imgMohan;
    ImageView imgsudhir;
    ImageView imgVGPrad;
    ImageView imgVivekLal;
    ImageView imgAchalSriv;
    ImageView imgUMeenask;
    ImageView imgAmit;
    ImageView imgAnuGupta;
    ImageView imgBkGup;
    ImageView imgManishMah;
    ImageView imgAwadh;
    ImageView imgCSNarayan;
    ImageView imgDivyani;
    ImageView imgRajiv;
    ImageView imgAYush;
    ImageView imgJDMukhar;
    ImageView imgKsAnad;
    ImageView imgPnRenjen;
    ImageView imgcsAgrawal;
    ImageView imgHarsh;
    ImageView imgRajshekhar;
    ImageView imgRkDhamija;
    ImageView imgSanjay;
    ImageView imgAmitabh;
    ImageView imgElavarsi;
    ImageView imgLKMalho;
    ImageView imgRajeshGarg;
    ImageView imgVishnuVY;
    ImageView imgDivya;
    ImageView imgRajesh;
    ImageView imgDeeptiVi;
    ImageView imgMBSingh;
    ImageView imgManvir;
    ImageView imgRohit;


    /**
     * Section containers that the headers expand and collapse. They get no click listener of their
     * own; onClick reads and writes their visibility, which is the only state the screen keeps
     * between taps.
     */
    LinearLayout llOC, llLOC, llAdvCom, lllctm, llsCom,llSpcInvi, llVenueMan, llTravlLogis,llAudioVisuCom,llWebMan, llPublicaly, llCultural, llLSC;

    /**
     * Header texts, paired one to one with the containers above by suffix: a tap on the header
     * ending in AdvCom toggles the container ending in AdvCom, and likewise for the other twelve
     * pairs.
     */
    TextView tvOC,tvLOC,tvAdvCom, tvlctm,tvsCom,tvSpcInvi,tvVenueMan,tvTravlLogis,tvPublicaly,tvCultural,tvAudioVisuCom,tvWebMan,tvLSC;

    /**
     * All view setup happens here, once per activity instance, so a recreated activity binds a
     * fresh set of views. This code saves no section visibility of its own.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before initViews runs, because findViewById searches the
        // content view. Called earlier, every lookup would return null and the first
        // setOnClickListener call would throw.
        setContentView(R.layout.activity_organising_committee);
        initViews();
    }

    /**
     * Runs in three phases in a fixed order: action bar setup, view lookups, then listener
     * registration. Each setOnClickListener call dereferences a field filled by an earlier lookup,
     * so an id missing from the layout yields null there and makes the matching registration throw
     * a NullPointerException.
     */
    private void initViews() {
        toolbar = findViewById(R.id.organising_toolbar);
        // Installs the toolbar as the support action bar so the next three calls configure the bar
        // it backs. The title is set here in code and replaces any title the activity would
        // otherwise show.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Committee");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Shows the up arrow. Its taps reach onOptionsItemSelected as android.R.id.home, not
        // onClick.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Header lookups. Each id here must equal the case label used for the same header in
        // onClick, since the click handler only sees the id.
        tvOC = findViewById(R.id.tvOC);
        tvLOC = findViewById(R.id.tvLOC);
        tvAdvCom = findViewById(R.id.tvAdvCom);
        tvlctm = findViewById(R.id.tvlctm);
        tvsCom = findViewById(R.id.tvsCom);
        tvSpcInvi = findViewById(R.id.tvSpcInvi);
        tvVenueMan = findViewById(R.id.tvVenueMan);
        tvTravlLogis = findViewById(R.id.tvTravlLogis);
        tvPublicaly = findViewById(R.id.tvPublicaly);
        tvCultural = findViewById(R.id.tvCultural);
        tvAudioVisuCom = findViewById(R.id.tvAudioVisuCom);
        tvWebMan = findViewById(R.id.tvWebMan);
        tvLSC = findViewById(R.id.tvLSC);

        // Container lookups, listed in the same order as the headers above so the pairs can be
        // checked side by side. onClick names the container field directly, so the id argument
        // here decides which layout block a header tap shows or hides.
        llOC = findViewById(R.id.llOC);
        // Field name and id spelling differ: this field is filled from R.id.lllOC, with three
        // lowercase l's. Renaming the layout id means editing this argument, not the field.
        llLOC = findViewById(R.id.lllOC);
        llAdvCom = findViewById(R.id.llAdvCom);
        lllctm = findViewById(R.id.lllctm);
        // Another mismatch: the id has a capital S that the field name lacks.
        llsCom = findViewById(R.id.llSCom);
        llSpcInvi = findViewById(R.id.llSpcInvi);
        llVenueMan = findViewById(R.id.llVenueMan);
        llTravlLogis = findViewById(R.id.llTravlLogis);
        llPublicaly = findViewById(R.id.llPublicaly);
        llCultural = findViewById(R.id.llCultural);
        llAudioVisuCom = findViewById(R.id.llAudioVisuCom);
        llWebMan = findViewById(R.id.llWebMan);
        llLSC = findViewById(R.id.llLSC);

        // Portrait lookups. Several fields are filled from ids spelled differently from the field
        // name. onClick matches on the id, so to find a portrait's branch, search for the id in
        // its findViewById argument rather than for the field name.
        imgHamindon = findViewById(R.id.imgHamindon);
        imgRandeep = findViewById(R.id.imgRandeep);
        // Here the field is filled from R.id.imgBS, and onClick handles this portrait under that
        // same short label.
        imgBsSing = findViewById(R.id.imgBS);
        imgGArjun = findViewById(R.id.imgGArjundas);
        imgMGouri = findViewById(R.id.imgMGouri);
        imgNirmal = findViewById(R.id.imgNirmal);
        imgAchal = findViewById(R.id.imgAchal);
        imgSumit = findViewById(R.id.imgSumit);
        imgRoop = findViewById(R.id.imgRoop);
        imgArtemio = findViewById(R.id.imgArtemio);
        imgBeomseok = findViewById(R.id.imgBeomseok);
        imgChris = findViewById(R.id.imgChris);
        imgMohammad = findViewById(R.id.imgMohammadWasay);
        imgRoongroj = findViewById(R.id.imgRoongroj);
        imgRyosuke = findViewById(R.id.imgRyosuke);
        imgTissa = findViewById(R.id.imgTissa);
        imgArbinda = findViewById(R.id.imgArbinda);
        imgCUVel = findViewById(R.id.imgCUVel);
        imgDNagraja = findViewById(R.id.imgDNagraja);
        // The id capitalises the letter after img while the field does not; only the id's spelling
        // matters to onClick.
        imgkameshwar = findViewById(R.id.imgKameshwar);
        imgKRadhakrish = findViewById(R.id.imgKRadhaK);
        imgMadhuriBehari = findViewById(R.id.imgMadhuriBeh);
        imgMMMehndi = findViewById(R.id.imgMMMehndi);
        imgMeenaGupta = findViewById(R.id.imgMeena);
        imgMVPadma = findViewById(R.id.imgMVPadma);
        imgSanjeevThomas = findViewById(R.id.imgSanjeev);
        imgSarosh = findViewById(R.id.imgSarosh);
        imgSatishchandra = findViewById(R.id.imgSatishChandra);
        imgSatishJain = findViewById(R.id.imgSatishJain);
        imgSubhash = findViewById(R.id.imgSubhash);
        imgSVKhadi = findViewById(R.id.imgSVKhadi);
        imgSudesh = findViewById(R.id.imgSudesh);
        imgUKMishra = findViewById(R.id.imgUKMishra);
        imgDebanshi = findViewById(R.id.imgDebanshi);
        imgVinit = findViewById(R.id.imgVinit);
        imgNirmalSur = findViewById(R.id.imgNirmalSurya);
        imgHojinkim = findViewById(R.id.imgHoJin);
        imgIchizo = findViewById(R.id.imgIchizo);
        imgRyosukeTaksh = findViewById(R.id.imgRyosukeTaka);
        imgTissaWij = findViewById(R.id.imgTissaWij);
        imgYungYang = findViewById(R.id.imgYungYang);
        imgGangadeep = findViewById(R.id.imgGangadeep);
        imgMohan = findViewById(R.id.imgMohanMadhu);
        imgsudhir = findViewById(R.id.imgSudhir);
        imgVGPrad = findViewById(R.id.imgVGPradeep);
        imgVivekLal = findViewById(R.id.imgVivek);
        imgAchalSriv = findViewById(R.id.imgAchalSrivas);
        imgUMeenask = findViewById(R.id.imgUMeenakshi);
        imgAmit = findViewById(R.id.imgAmit);
        imgAwadh = findViewById(R.id.imgAwadh);
        imgCSNarayan = findViewById(R.id.imgCSNarayan);
        imgDivyani = findViewById(R.id.imgDivyani);
        imgRajiv = findViewById(R.id.imgRajiv);
        imgAYush = findViewById(R.id.imgAyush);
        imgJDMukhar = findViewById(R.id.imgJDMukh);
        imgKsAnad = findViewById(R.id.imgKSAnad);
        imgPnRenjen = findViewById(R.id.imgPNRenjen);
        imgcsAgrawal = findViewById(R.id.imgCSAggrawal);
        imgHarsh = findViewById(R.id.imgHarshMah);
        imgRajshekhar = findViewById(R.id.imgRajeshekhar);
        imgRkDhamija = findViewById(R.id.imgRkDham);
        imgSanjay = findViewById(R.id.imgSanjay);
        imgAmitabh = findViewById(R.id.imgAmitabh);
        // Lookups need not follow declaration order. This field and the next two are declared
        // earlier but bound here, which is harmless because every lookup finishes before any
        // listener is set.
        imgAnuGupta = findViewById(R.id.imgAnu);
        imgBkGup = findViewById(R.id.imgBKGupta);
        imgManishMah = findViewById(R.id.imgManish);
        imgElavarsi = findViewById(R.id.imgElavarasi);
        imgLKMalho = findViewById(R.id.imgLKMalh);
        // Field and id disagree on which one carries a suffix: this field reads the id without it,
        // and the field on the next-but-two line reads an id with a K suffix. The profile each
        // picture opens follows the id, not the field name.
        imgRajeshGarg = findViewById(R.id.imgRajesh);
        imgVishnuVY = findViewById(R.id.imgVishnu);
        imgDivya = findViewById(R.id.imgDivya);
        imgRajesh = findViewById(R.id.imgRajeshK);
        imgDeeptiVi = findViewById(R.id.imgDeepti);
        imgMBSingh = findViewById(R.id.imgMBSingh);
        imgManvir = findViewById(R.id.imgManvir);
        imgRohit = findViewById(R.id.imgRohitBhatia);
        //OC
        tvOC .setOnClickListener(this);
        // Registers this activity on each header, the first having been done just above. A header
        // left out of this list would still be drawn, but taps on it would do nothing, because the
        // toggle lives only in onClick.
        tvLOC.setOnClickListener(this);
        tvAdvCom.setOnClickListener(this);
        tvlctm.setOnClickListener(this);
        tvSpcInvi.setOnClickListener(this);
        tvVenueMan.setOnClickListener(this);
        tvTravlLogis.setOnClickListener(this);
        tvPublicaly.setOnClickListener(this);
        tvCultural.setOnClickListener(this);
        tvAudioVisuCom.setOnClickListener(this);
        tvWebMan.setOnClickListener(this);
        tvLSC.setOnClickListener(this);
        tvsCom.setOnClickListener(this);
        // Registers the same listener on each portrait. Order does not matter, since registration
        // only stores the reference. What matters is that each view registered here has a case in
        // onClick; otherwise its taps fall through the switch with no effect.
        imgHamindon.setOnClickListener(this);
        imgRandeep.setOnClickListener(this);
        imgBsSing.setOnClickListener(this);
        imgGArjun.setOnClickListener(this);
        imgMGouri.setOnClickListener(this);
        imgNirmal.setOnClickListener(this);
        imgAchal.setOnClickListener(this);
        imgSumit.setOnClickListener(this);
        imgRoop.setOnClickListener(this);
        imgArtemio.setOnClickListener(this);
        imgBeomseok.setOnClickListener(this);
        imgMohammad.setOnClickListener(this);
        imgChris.setOnClickListener(this);
        imgRoongroj.setOnClickListener(this);
        imgRyosuke.setOnClickListener(this);
        imgTissa.setOnClickListener(this);
        imgArbinda.setOnClickListener(this);
        imgCUVel.setOnClickListener(this);
        imgDNagraja.setOnClickListener(this);
        imgkameshwar.setOnClickListener(this);
        imgKRadhakrish.setOnClickListener(this);
        imgMadhuriBehari.setOnClickListener(this);
        imgMMMehndi.setOnClickListener(this);
        imgMeenaGupta.setOnClickListener(this);
        imgMVPadma.setOnClickListener(this);
        imgSanjeevThomas.setOnClickListener(this);
        imgSarosh.setOnClickListener(this);
        imgSatishchandra.setOnClickListener(this);
        imgSatishJain.setOnClickListener(this);
        imgSubhash.setOnClickListener(this);
        imgSVKhadi.setOnClickListener(this);
        imgSudesh.setOnClickListener(this);
        imgUKMishra.setOnClickListener(this);
        imgDebanshi.setOnClickListener(this);
        imgVinit.setOnClickListener(this);
        imgNirmalSur.setOnClickListener(this);
        imgHojinkim.setOnClickListener(this);
        imgIchizo.setOnClickListener(this);
        imgRyosukeTaksh.setOnClickListener(this);
        imgTissaWij.setOnClickListener(this);
        imgYungYang.setOnClickListener(this);
        imgGangadeep.setOnClickListener(this);
        imgMohan.setOnClickListener(this);
        imgsudhir.setOnClickListener(this);
        imgVGPrad.setOnClickListener(this);
        imgVivekLal.setOnClickListener(this);
        imgAchalSriv.setOnClickListener(this);
        imgUMeenask.setOnClickListener(this);
        imgAmit.setOnClickListener(this);
        imgAwadh.setOnClickListener(this);
        imgCSNarayan.setOnClickListener(this);
        imgDivyani.setOnClickListener(this);
        imgRajiv.setOnClickListener(this);
        imgAYush.setOnClickListener(this);
        imgJDMukhar.setOnClickListener(this);
        imgKsAnad.setOnClickListener(this);
        imgPnRenjen.setOnClickListener(this);
        imgcsAgrawal.setOnClickListener(this);
        imgHarsh.setOnClickListener(this);
        imgRajshekhar.setOnClickListener(this);
        imgRkDhamija.setOnClickListener(this);
        imgSanjay.setOnClickListener(this);
        imgAmitabh.setOnClickListener(this);
        imgAnuGupta.setOnClickListener(this);
        imgBkGup.setOnClickListener(this);
        imgManishMah.setOnClickListener(this);
        imgElavarsi.setOnClickListener(this);
        imgLKMalho.setOnClickListener(this);
        imgRajeshGarg.setOnClickListener(this);
        imgVishnuVY.setOnClickListener(this);
        imgDivya.setOnClickListener(this);
        imgRajesh.setOnClickListener(this);
        imgDeeptiVi.setOnClickListener(this);
        imgMBSingh.setOnClickListener(this);
        imgManvir.setOnClickListener(this);
        imgRohit.setOnClickListener(this);


    }

    /**
     * Handles the toolbar's up arrow by finishing, which removes this activity and returns to the
     * screen below it on the back stack. Other menu items are left entirely to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled here. Its id comes from the framework's android.R.id.home,
        // not from this app's R class.
        if (item.getItemId()== android.R.id.home){
            finish();
        }
        // The superclass result is returned in every case, including after finish, so this method
        // never reports the home item as consumed on its own.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Dispatches every tap by view id. There are two kinds of branch: header ids toggle a section
     * container, and portrait ids start ProfileViewActivity with two extras. With no default
     * branch, an id with no case is ignored. A switch can only match constant labels, so the
     * branches use R.id values, not the bound view fields.
     */
    @Override
    public void onClick(View v) {
        // Each case body is wrapped in braces so every portrait branch can declare its own local
        // named intent. Without the braces those declarations would share one scope and clash at
        // compile time.
        switch (v.getId()){
            case R.id.tvOC : {
                // Only VISIBLE collapses; GONE, and INVISIBLE if the layout used it, both become
                // VISIBLE. For example, a container the layout starts as GONE becomes VISIBLE on
                // the first tap and GONE again on the second. GONE also takes the container out of
                // layout measurement, so the content below moves up instead of leaving a gap.
                if (llOC.getVisibility() == View.VISIBLE) {
                    llOC.setVisibility(View.GONE);
                }else{
                    llOC.setVisibility(View.VISIBLE);
                }
                // Without this break, control would fall into the next case and toggle the
                // following section as well.
                break;
            }
            // Same toggle, applied to the container bound from R.id.lllOC.
            case R.id.tvLOC:{
                if (llLOC.getVisibility() == View.VISIBLE) {
                    llLOC.setVisibility(View.GONE);
                }else{
                    llLOC.setVisibility(View.VISIBLE);
                }
                break;
            }
            case R.id.imgHamindon :{
                // The Intent names its target class directly, so no intent resolution takes place.
                // A new Intent is built on every tap, so extras from one tap never carry over to
                // the next.
                Intent intent = new Intent(this, ProfileViewActivity.class);
                // The display name is a literal string under the key "name"; the profile screen
                // has to read the same key.
                intent.putExtra("name", "Prof. Alden Marsh");
                // The "image_url" extra holds an int drawable resource id. putExtra stores it as
                // an int, so the receiver has to read it with getIntExtra; getStringExtra would
                // give null for it.
                intent.putExtra("image_url", R.drawable.hamindonbasri);
                // Pushes the profile screen on top of this one without finishing this activity, so
                // going back from the profile returns here.
                startActivity(intent);
                // Falling through instead of breaking here would start a second profile screen for
                // the next case.
                break;
            }
            // Every portrait branch repeats these four steps; only the name literal and the
            // drawable differ. Nothing is read from the tapped view, so what the profile shows
            // depends only on the values written in its branch.
            case R.id.imgRandeep:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Prof. Corin Vale");
                intent.putExtra("image_url", R.drawable.randeepguleria);
                startActivity(intent);
                break;
            }
            // The short label matches the id read into the third portrait field in initViews.
            case R.id.imgBS :{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Prof. TR Ostrand");
                intent.putExtra("image_url", R.drawable.bssinghal);
                startActivity(intent);
                break;
            }
            case R.id.imgGArjundas :{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Prof. L Penwick");
                intent.putExtra("image_url", R.drawable.arjundas);
                startActivity(intent);
                break;
            }
            case R.id.imgMGouri :{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Prof. E Haldane Royce");
                intent.putExtra("image_url", R.drawable.gouriedevi);
                startActivity(intent);
                break;
            }
            // A later case, under a different id, sends exactly the same name and drawable, so two
            // portraits open the same profile. Editing one of the two branches leaves the other
            // unchanged.
            case R.id.imgNirmal :{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Dr. Oren Tally");
                intent.putExtra("image_url", R.drawable.nirmal_surya);
                startActivity(intent);
                break;
            }
            // Also sent again, identically, by a later case under another id; changes to this
            // profile have to be made in both branches.
            case R.id.imgAchal :{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Prof. Bram Ellery Quint");
                intent.putExtra("image_url", R.drawable.anchal_kumar_srivastava);
                startActivity(intent);
                break;
            }
            case R.id.imgSumit :{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Dr. Jory Fenn");
                intent.putExtra("image_url", R.drawable.sumit_singh);
                startActivity(intent);
                break;
            }
            case R.id.imgRoop :{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Dr. Mira Colton");
                intent.putExtra("image_url", R.drawable.roopa_ranjan);
                startActivity(intent);
                break;
            }
            // Sends R.drawable.dummyprofile, a drawable that several branches share, so changing
            // that resource changes what all of them display.
            case R.id.imgArtemio :{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Prof. Dario P Lund");
                intent.putExtra("image_url", R.drawable.dummyprofile);
                startActivity(intent);
                break;
            }
            case R.id.imgBeomseok:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Prof. Kelvin(KT) Arno");
                intent.putExtra("image_url", R.drawable.beomseokjeon);
                startActivity(intent);
                break;
            }
            case R.id.imgMohammadWasay:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Prof. Tobin Greer");
                intent.putExtra("image_url", R.drawable.mohammadwasay);
                startActivity(intent);
                break;
            }
            case R.id.imgChris:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Prof. Wesley Brandt");
                intent.putExtra("image_url", R.drawable.christopherchen);
                startActivity(intent);
                break;
            }
            case R.id.imgRoongroj:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Prof. Anselm Ruck");
                intent.putExtra("image_url", R.drawable.roongrojbhidayasiri);
                startActivity(intent);
                break;
            }
            // Both extras here are repeated by a later case under another id, so the two portraits
            // open identical profiles.
            case R.id.imgRyosuke:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Prof. Hollis Dray");
                intent.putExtra("image_url", R.drawable.ryosuketakahashi);
                startActivity(intent);
                break;
            }
            // Repeated identically by a later case, like the branch above.
            case R.id.imgTissa:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Prof. Petra Vance");
                intent.putExtra("image_url", R.drawable.tissa);
                startActivity(intent);
                break;
            }
            // Header cases are interleaved with portrait cases. Case order has no effect on
            // matching, so new cases can go anywhere in the switch as long as each label appears
            // once.
            case R.id.tvAdvCom:{

                // Same toggle as the first header; with the container visible, one tap hides it
                // and the next restores it.
                if (llAdvCom.getVisibility() == View.VISIBLE) {
                    llAdvCom.setVisibility(View.GONE);
                }else{
                    llAdvCom.setVisibility(View.VISIBLE);
                }
                break;
            }
            case R.id.imgArbinda:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Prof. Ivo Lene Carrow");
                intent.putExtra("image_url", R.drawable.arabindamukherjee);
                startActivity(intent);
                break;
            }
            case R.id.imgCUVel:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Prof. FX Tamberlane");
                intent.putExtra("image_url", R.drawable.cuvelmurugendran);
                startActivity(intent);
                break;
            }
            case R.id.imgDNagraja:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Prof. R Quillon");
                intent.putExtra("image_url", R.drawable.dnagraja);
                startActivity(intent);
                break;
            }
            case R.id.imgKameshwar:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Prof. Edmund Harrow");
                intent.putExtra("image_url", R.drawable.kameshwarprasad);
                startActivity(intent);
                break;
            }
            case R.id.imgKRadhaK:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Prof. N Whitcombe");
                intent.putExtra("image_url", R.drawable.kradhakrishnan);
                startActivity(intent);
                break;
            }
            case R.id.imgMadhuriBeh:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Prof. Selma Orwin");
                intent.putExtra("image_url", R.drawable.madhuribehari);
                startActivity(intent);
                break;
            }
            case R.id.imgMMMehndi:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Prof. GH Lockridge");
                intent.putExtra("image_url", R.drawable.manmohanmehndiratta);
                startActivity(intent);
                break;
            }
            case R.id.imgMeena:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Prof. Nora Ashby");
                intent.putExtra("image_url", R.drawable.meenagupta);
                startActivity(intent);
                break;
            }
            case R.id.imgMVPadma:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Dr. J P Elwen Marlow");
                intent.putExtra("image_url", R.drawable.mvpadmasrivastava);
                startActivity(intent);
                break;
            }
            case R.id.imgSanjeev:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Prof. Ruben Kestrel");
                intent.putExtra("image_url", R.drawable.sanjeevthomas);
                startActivity(intent);
                break;
            }
            case R.id.imgSarosh:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Prof. Lionel T Pask");
                intent.putExtra("image_url", R.drawable.saroshmkatrak);
                startActivity(intent);
                break;
            }
            case R.id.imgSatishChandra:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Prof. Gideon Farrow");
                intent.putExtra("image_url", R.drawable.satishchandra);
                startActivity(intent);
                break;
            }
            case R.id.imgSatishJain:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Prof. Milo Strand");
                intent.putExtra("image_url", R.drawable.satishjain);
                startActivity(intent);
                break;
            }
            case R.id.imgSubhash:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Prof. Cyrus Hale");
                intent.putExtra("image_url", R.drawable.subhashkaul);
                startActivity(intent);
                break;
            }
            case R.id.imgSVKhadi:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Prof. PD Wexley");
                intent.putExtra("image_url", R.drawable.svkhadilkar);
                startActivity(intent);
                break;
            }
            case R.id.imgSudesh:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Prof. Abel Norcross");
                intent.putExtra("image_url", R.drawable.sudeshprabhakar);
                startActivity(intent);
                break;
            }
            case R.id.imgUKMishra:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Prof. EW Tandy");
                intent.putExtra("image_url", R.drawable.ukmisra);
                startActivity(intent);
                break;
            }
            // The case label, the field name and the drawable name are each spelled differently
            // here. The label only has to match the id bound in initViews, and the drawable only
            // has to exist in the resources.
            case R.id.imgDebanshi:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Prof. Linnea Rourke");
                intent.putExtra("image_url", R.drawable.debashishchowdhury);
                startActivity(intent);
                break;
            }
            case R.id.imgVinit:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Dr. Otis Bramble");
                intent.putExtra("image_url", R.drawable.vinitsuri);
                startActivity(intent);
                break;
            }
            case R.id.imgHoJin:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Prof. Sol Ren Avery");
                intent.putExtra("image_url", R.drawable.hojinkim);
                startActivity(intent);
                break;
            }
            case R.id.imgIchizo:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Dr. Emory Calder");
                intent.putExtra("image_url", R.drawable.nishinoichizo);
                startActivity(intent);
                break;
            }
            // Sends the same name and drawable as an earlier case, so either portrait opens the
            // same profile.
            case R.id.imgRyosukeTaka:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Prof. Hollis Dray");
                intent.putExtra("image_url", R.drawable.ryosuketakahashi);
                startActivity(intent);
                break;
            }
            // Also a repeat of an earlier branch's extras.
            case R.id.imgTissaWij:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Prof. Petra Vance");
                intent.putExtra("image_url", R.drawable.tissa);
                startActivity(intent);
                break;
            }
            // Another branch that sends the shared dummyprofile drawable.
            case R.id.imgYungYang:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Prof. Tam-Wei Orr");
                intent.putExtra("image_url", R.drawable.dummyprofile);
                startActivity(intent);
                break;
            }
            case R.id.imgGangadeep:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Dr. Holden Pryce");
                intent.putExtra("image_url", R.drawable.gagandeepsingh);
                startActivity(intent);
                break;
            }
            case R.id.imgMohanMadhu:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Dr. Felix Radcliffe");
                intent.putExtra("image_url", R.drawable.mohanmadhusudanan);
                startActivity(intent);
                break;
            }
            case R.id.imgSudhir:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Dr. Quentin Ames");
                intent.putExtra("image_url", R.drawable.sudhirkothari);
                startActivity(intent);
                break;
            }
            case R.id.imgVGPradeep:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Dr. R H Dalton Shore");
                intent.putExtra("image_url", R.drawable.vgpradeepkumar);
                startActivity(intent);
                break;
            }
            case R.id.imgVivek:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Dr. Bruno Tate");
                intent.putExtra("image_url", R.drawable.viveklal);
                startActivity(intent);
                break;
            }
            // Repeats an earlier branch's extras exactly.
            case R.id.imgAchalSrivas:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Prof. Bram Ellery Quint");
                intent.putExtra("image_url", R.drawable.anchal_kumar_srivastava);
                startActivity(intent);
                break;
            }
            case R.id.imgUMeenakshi:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Dr. K Harlowe");
                intent.putExtra("image_url", R.drawable.meenakshisundram);
                startActivity(intent);
                break;
            }
            // Repeats an earlier branch's extras exactly; keep the two in step when editing.
            case R.id.imgNirmalSurya:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Dr. Oren Tally");
                intent.putExtra("image_url", R.drawable.nirmal_surya);
                startActivity(intent);
                break;
            }


            // Toggles the container bound from R.id.lllctm. The field name starts with three
            // lowercase l's, matching that id.
            case R.id.tvlctm:{
                if (lllctm.getVisibility() == View.VISIBLE) {
                    lllctm.setVisibility(View.GONE);
                }else{
                    lllctm.setVisibility(View.VISIBLE);
                }
                break;
            }
            case R.id.imgAmit:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Dr. Casper Wynn");
                intent.putExtra("image_url", R.drawable.amitbatra);
                startActivity(intent);
                break;
            }
            case R.id.imgAnu:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Dr. Iris Penrose");
                intent.putExtra("image_url", R.drawable.anugupta);
                startActivity(intent);
                break;
            }
            // Uses the shared dummyprofile drawable like the other branches that send it.
            case R.id.imgBKGupta:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Dr. D.L. Morrow");
                intent.putExtra("image_url", R.drawable.dummyprofile);
                startActivity(intent);
                break;
            }
            // Toggles the container bound from R.id.llSCom. The lowercase s in the field and
            // header names does not appear in that id.
            case R.id.tvsCom:{
                if (llsCom.getVisibility() == View.VISIBLE) {
                    llsCom.setVisibility(View.GONE);
                }else{
                    llsCom.setVisibility(View.VISIBLE);
                }
                break;
            }
            case R.id.imgAwadh:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Dr. Ulric S Gable");
                intent.putExtra("image_url", R.drawable.awadhkishorepandit);
                startActivity(intent);
                break;
            }
            case R.id.imgCSNarayan:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Dr. TJ Blaine");
                intent.putExtra("image_url", R.drawable.csnarayanan);
                startActivity(intent);
                break;
            }
            case R.id.imgDivyani:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Dr. Rosalind Finch");
                intent.putExtra("image_url", R.drawable.divyanigarg);
                startActivity(intent);
                break;
            }
            case R.id.imgRajiv:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Dr. Percy Lyle");
                intent.putExtra("image_url", R.drawable.rajivanand);
                startActivity(intent);
                break;
            }
            // Header toggle for the SpcInvi pair; like every header branch, it starts nothing and
            // only changes visibility.
            case R.id.tvSpcInvi:{
                if (llSpcInvi.getVisibility() == View.VISIBLE) {
                    llSpcInvi.setVisibility(View.GONE);
                }else{
                    llSpcInvi.setVisibility(View.VISIBLE);
                }
                break;
            }
            case R.id.imgAyush:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Dr. Nolan Eddings");
                intent.putExtra("image_url", R.drawable.ayushagarwal);
                startActivity(intent);
                break;
            }
            case R.id.imgJDMukh:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Dr. WR Hollister");
                intent.putExtra("image_url", R.drawable.jdmukherjee);
                startActivity(intent);
                break;
            }
            case R.id.imgKSAnad:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Dr. GB Yarrow");
                intent.putExtra("image_url", R.drawable.ksanand);
                startActivity(intent);
                break;
            }
            case R.id.imgPNRenjen:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Dr. HL Stroud");
                intent.putExtra("image_url", R.drawable.pnrenjen);
                startActivity(intent);
                break;
            }
            // Toggles the VenueMan container, following the same VISIBLE-to-GONE rule.
            case R.id.tvVenueMan:{
                if (llVenueMan.getVisibility() == View.VISIBLE) {
                    llVenueMan.setVisibility(View.GONE);
                }else{
                    llVenueMan.setVisibility(View.VISIBLE);
                }
                break;
            }
            case R.id.imgCSAggrawal:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Dr. MJ Corliss");
                intent.putExtra("image_url", R.drawable.csaggarwal);
                startActivity(intent);
                break;
            }
            case R.id.imgHarshMah:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Dr. Leland Voss");
                intent.putExtra("image_url", R.drawable.harshmahajan);
                startActivity(intent);
                break;
            }
            case R.id.imgRajeshekhar:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Dr. Barnaby Crane");
                intent.putExtra("image_url", R.drawable.rajsheksharreddy);
                startActivity(intent);
                break;
            }
            case R.id.imgRkDham:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Dr. AF Whitlock");
                intent.putExtra("image_url", R.drawable.rkdhamija);
                startActivity(intent);
                break;
            }
            case R.id.imgSanjay:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Dr. Simon Aldous");
                intent.putExtra("image_url", R.drawable.sanjaychaudhary);
                startActivity(intent);
                break;
            }
            // Toggles the TravlLogis container. Several headers can be expanded at once, because
            // no branch collapses the other sections.
            case R.id.tvTravlLogis:{
                if (llTravlLogis.getVisibility() == View.VISIBLE) {
                    llTravlLogis.setVisibility(View.GONE);
                }else{
                    llTravlLogis.setVisibility(View.VISIBLE);
                }
                break;
            }
            // Toggles the Publicaly container; like the other twelve header branches, it changes
            // only visibility and starts no activity.
            case R.id.tvPublicaly:{
                if (llPublicaly.getVisibility() == View.VISIBLE) {
                    llPublicaly.setVisibility(View.GONE);
                }else{
                    llPublicaly.setVisibility(View.VISIBLE);
                }
                break;
            }
            case R.id.imgAmitabh:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Dr. Everett Cole");
                intent.putExtra("image_url", R.drawable.amitabhvarma);
                startActivity(intent);
                break;
            }
            // Toggles the Cultural container.
            case R.id.tvCultural:{
                if (llCultural.getVisibility() == View.VISIBLE) {
                    llCultural.setVisibility(View.GONE);
                }else{
                    llCultural.setVisibility(View.VISIBLE);
                }
                break;
            }
            case R.id.imgElavarasi:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Dr. Juniper Q");
                intent.putExtra("image_url", R.drawable.elavarasi);
                startActivity(intent);
                break;
            }
            case R.id.imgLKMalh:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Dr. NT Bexley");
                intent.putExtra("image_url", R.drawable.lkmalhotra);
                startActivity(intent);
                break;
            }
            case R.id.imgManish:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Dr. Hugo Lamont");
                intent.putExtra("image_url", R.drawable.manishmahajan);
                startActivity(intent);
                break;
            }

            // Toggles the AudioVisuCom container.
            case R.id.tvAudioVisuCom:{
                if (llAudioVisuCom.getVisibility() == View.VISIBLE) {
                    llAudioVisuCom.setVisibility(View.GONE);
                }else{
                    llAudioVisuCom.setVisibility(View.VISIBLE);
                }
                break;
            }
            // This label is the id read into a field whose name carries an extra suffix, while the
            // field without that suffix reads a different id handled further down. The profile
            // opened follows the id, not the field name.
            case R.id.imgRajesh:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Dr. Calvin Ridge");
                intent.putExtra("image_url", R.drawable.rajeshgarg);
                startActivity(intent);
                break;
            }
            case R.id.imgVishnu:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Dr. Ansel KZ");
                intent.putExtra("image_url", R.drawable.vishnuvy);
                startActivity(intent);
                break;
            }
            // Toggles the WebMan container.
            case R.id.tvWebMan:{
                if (llWebMan.getVisibility() == View.VISIBLE) {
                    llWebMan.setVisibility(View.GONE);
                }else{
                    llWebMan.setVisibility(View.VISIBLE);
                }
                break;
            }
            case R.id.imgDivya:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Dr. Lorna QF");
                intent.putExtra("image_url", R.drawable.divyamr);
                startActivity(intent);
                break;
            }
            // The id with the K suffix, read in initViews into the field that lacks the suffix.
            case R.id.imgRajeshK:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Dr. Desmond Price Yates");
                intent.putExtra("image_url", R.drawable.rajeshkumarsingh);
                startActivity(intent);
                break;
            }
            // Toggles the LSC container, the last of the thirteen header branches.
            case R.id.tvLSC:{
                if (llLSC.getVisibility() == View.VISIBLE) {
                    llLSC.setVisibility(View.GONE);
                }else{
                    llLSC.setVisibility(View.VISIBLE);
                }
                break;
            }
            case R.id.imgDeepti:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Dr. Willa Stern");
                intent.putExtra("image_url", R.drawable.deeptivibha);
                startActivity(intent);
                break;
            }

            // Another branch sending the shared dummyprofile drawable.
            case R.id.imgMBSingh:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Dr. OP Fairley");
                intent.putExtra("image_url", R.drawable.dummyprofile);
                startActivity(intent);
                break;
            }
            case R.id.imgManvir:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Dr. Greta Holm");
                intent.putExtra("image_url", R.drawable.manvirbhatia);
                startActivity(intent);
                break;
            }
            // Last case. Any id not listed above, including one added to the layout and registered
            // in initViews without a branch here, leaves the switch without effect.
            case R.id.imgRohitBhatia:{
                Intent intent = new Intent(this, ProfileViewActivity.class);
                intent.putExtra("name", "Dr. Arlo Hunt");
                intent.putExtra("image_url", R.drawable.rohitbhatia);
                startActivity(intent);
                break;
            }




        }
    }
}
