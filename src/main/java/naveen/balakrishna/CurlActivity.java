/*
 * Shows a paged reader in a CurlView whose pages are the entries of krishnaTexts, with one button
 * that reads a page aloud through TextToSpeech and another that shares one sloka as plain text.
 * onCreate wires both buttons, starts the speech engine, and hands the CurlView a PageRenderer
 * that paints each page as a TextView drawn into a bitmap, styled from two SharedPreferences
 * files. The renderer writes the static pageText, the speak button copies it into speechText, and
 * speakCurrentText speaks that. Sharing runs as a chain of dialogs: a number prompt, then a
 * language list, then the system share chooser. The current page index is kept across
 * configuration changes and restored in onCreate.
 */
package naveen.balakrishna;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * Acts as its own TextToSpeech.OnInitListener: the engine created in onCreate reports back through
 * onInit, which is where the Hindi locale is set and the first utterance is spoken.
 */
public class CurlActivity extends Activity implements TextToSpeech.OnInitListener {
	/**
	 * Set in onCreate from the layout; the lifecycle methods forward pause and resume to it and
	 * read its current index for retention.
	 */
	public CurlView mCurlView;
	/**
	 * Page texts in page order; renderPage shows entry index as page index+1, and getPageCount
	 * returns this array's length, so the trailing single-space entries are counted as pages and
	 * render as little more than their number.
	 */
	public String[] krishnaTexts = { "\n\n Shri Krishna as the name means – He is the one who is capable of attracting everyone. The name Krishna also means absolute truth. Lord Krishna is the eighth and most famous avatar of Lord Vishnu who is symbolized as the best example of truth, love, dharma, and courage. \n\n"+
							"Shri Krishna, Godhead’s Supreme Personality, is revered worldwide. It is said that the teachings of the Bhagavad Gita will take us through the path of righteousness and grant eternal happiness." +
							"Every Krishna devotee aims to follow the path of bhakti and devotion and strive to attain the spiritual state of Krishna consciousness.",
	"\n\n Hare Krishna Hare Krishna Krishna Krishna Hare Hare," +
	"Hare Rama Hare Rama Rama Rama Hare Hare.\n\n "+
	"हरे कृष्ण हरे कृष्ण, कृष्ण-कृष्ण हरे हरे। हरे राम हरे राम, राम-राम हरे हरे। ",

	"\n\n 1. Moola Mantra\n\n" +
	"“Om Krishnaya Namaha“\n\n" +
	"Meaning: Salutations to the Lord Krishna\n\n"+
	"2. Krishna Gayatri Mantra: This mantra brings in high energy for activities and success in the job.\n\n" +
	"“Aum\nDevkinandanaye Vidmahe\nVasudevaye Dhi-Mahi\nTan No Krishna Prachodayat\nAum“ \n\n" +
	"\n\n"+
		"    ॐ दामोदराय विद्महे,\n\n" +
		"    रुक्मणीवल्लभाय धीमही,\n\n" +
		"    तन्नो कृष्ण प्रचोदयात् ॥"+"\n", 
		
	"3. Sri Krishna Ashtakam\n\n" +
	"Vasudeva Sutham Devam Kamsa Chaanoora Mardhanam |\n" +
	"Devaki Paramaanandham Krishnam Vande’ Jagathgurum ||\n\n" +
	"Adhasee Pushpa Sankaasam Haara Noopura Sobhitham |\n" +
	"Rathna Kangana keyooram Krishnam Vandhe’ Jagathgurum ||\n\n" +
	"Kutilaalaka Samyuktham Poorna Chandra Nibhaananam |\n" +
	"Vilasath Kundala tharam Krishnam Vandhe’ Jagathgurum ||\n\n" +
	"Mandhara Gandha Samyuktham Chaaru-haasam Chathur-bhujam; |\n" +
	"Parhipinjaa Vasoodaangam Krishnam Vandhe’ Jagathgurum || ",


	"Uthpulla Padma Patraksham Nilajimutha Sannibham. |\n" +
	"Yaadhavaanaam Sirorathnam Krishnam Vandhe’ Jagathgurum ||\n\n" +
	"Rukmini Ke’li Samyuktham, Peethambara Su Sobitham; |\n" +
	"Avaaptha Thulasi Gaandharam, Krishnam Vande Jagathgurum. ||\n\n" +
	"Gopikaanaam Kusathvanthva Kunkumaangitha Vakshasam |\n" +
	"Srinike’tham Maheshvaasam Krishnam Vandhe’ Jagathgurum ||\n\n" +
	"Srivatsaankam, Mahoraskam, Vana Maala Virayitham; |\n" +
	"Sanka Chakra Dharam, Devam, Krishnam Vande Jagathgurum. ||\n\n" +
	"Krishnaashtakam itham Punyam Praatha Ruththaaya Ya:pade’th|\n" +
	"Ko’ti Janma Krutham Papam Smaranaath Thasya Nachyathi. || ",
	
	"\n\n 4. 24 name Mantra of Lord Krishna\n\n" +
	"“Shri Keshvay namah, Naraynay namah, Madhvay namah,\n" +
	"Govinday namah, Vishnve namah, Madhusudnay namah,\n" +
	"Trivikramay namah, Vamnay namah, Shridhray namah,\n" +
	"Hrshikeshay namah, Padhanabhay namah, Damodaray namah,\n" +
	"Sankrshnay namah, Vasudevay namah, Prdyumnay namah,\n" +
	"Aniruddhay namah, Purushottmay namah, Adhoxjay namah,\n" +
	"Narsinhay namah, Achyutay namah, Janardnay namah,\n" +
	"Upendray namah, Haraye namah, Shri Krishnay namah.“ ",


	"5. Shri Krishna Aarti\n\n" +
	"“Aarti Yugal Kishor ki Kijai,\nRadhe Tan Man dhan nyochhavar kijai.\n" +
	"Ravi shashi koti badan ki shobha,\nTahi nirakh mera man lobha.\n" +
	"Gaur Shyam mukh nirkhat rijhai,\nPrabhu ko rup nayan bhar pijai.\n" +
	"Kanchan thar kapur ki bati,\nHari aye nirmal bhai chhati.\n" +
	"Phulan ki sej phulan ki mala,\nRatna sinhasan baithe Nandlala.\n" +
	"Mor mukut kar murli sohai,\nNatwar vesh dekh manmohe.\n" +
	"Oddhe peet neel pat sari,\nKunj Bihari Girvardhari.\n" +
	"Shri Purshottam Girvar dhari,\narti karat sakal Brajanari.\n" +
	"Nandnandan Vnishabhanu Kishori,\nParmanand svami avichal jori.“ ",
	
	
	"6. Hare Krishna Maha-Mantra: It is a 16-word Vaishnava mantra, the most famous mantra of Lord Krishna, which first appeared in the Kali-Santarana Upanishad.\n\n" +
	"“Hare Krishna, Hare Krishna,\nKrishna Krishna, Hare Hare\nHare Rama, Hare Rama,\nRama Rama, Hare Hare“ ",
	"7. Shree Radha Krishna Stuti\n\n" +
	"“Kararavinde Na Padaravindam\nMukharavinde Viniveshayantam\nVatasya Patrasya Pute Shayanam\nBalam Mukundam Manasa Smarami“\n\n" +
	"Meaning: I memorize the Lord in his infant form (Mukunda), who sleeps in a Banyan leaf. He is the one who puts his lotus life feet to His mouth, with the help of His hands. ",
	
	"“Achyutam Keshavam Rama Narayanam\nKrishna Daamodaram Vasudevam Harim\n" +
	"Shridharam Maadhavam Raamachandram Bhaje\nJaanki Naayakam Raamachandram Bhaje“\n\n" +
	"Meaning: I sing the praise of Ramachandra, Who is known as Achyuta (infallible), Keshav, Raam, Narayan, Krishna, Damodara, Vasudeva, Hari, Shridhara (possessing Lakshmi), Madhava, Gopikavallabha (Dearest of Gopika), and Janakinayaka (Lord of Janaki or Sita). ",

	"“Achyutam Keshavam Satyabhaa Maadhavam\nMaadhavam Shridaram Radhika Radhikam\nIndira Mandriram Chetasaa Sundaram\nDevaki Nandanam Nandanam Sandadhe“\n\n" +
	"Meaning: I memorize the Lord in his infant form (Mukunda), who sleeps in a Banyan leaf. He is the one who puts his lotus life feet to His mouth, with the help of His hands. ",
	
	"“Tapta-Kanchana-Gaurangi Radhe\n" +
	"Vrindavaneshvari  Vrishabhanu-Sute Devi\n" +
	"Pranamami Hari-Priye“\n\n" +
	"Meaning: I offer my respect to Shri Radha rani, who has a molten gold complexion. O Goddess, You are the queen of Vrindavana, the daughter of King Vrishabhanu, and are very dear to Lord Krishna. ",
	
	"“Goloka-Vasini Gopi\nGopisha Gopa-Matrika\n" +
	"Sananda Paramananda\nNanda-Nandana-Kamini“\n\n" +
	"Meaning: Radha rani is a resident of Goloka, known as Vrindavan, and is a cowherd damsel. She is the queen of the gopis and the divine mother of the cowherd boys. She is joyful and always experiencing the highest bliss. She incites strong desires in the heart of the son of Nanda (Lord Krishna). ",
	
	"8. Sree Krishna Stuthi – Sandhyanaamam: This stuti is written by the famous devotee Poothanam, praising Lord Krishna.\n\n" + 
	
	"“Anjana Sreedhara Charumoorthe Krishna\n " +
	"Anjali Koopi Vanangidunnen\n " +
	"Aananda Alangara Vaasudeva Krishna\n " +
	"Aathangam Ellam Akattidene\n" +
	"Indiranadha Jagannivasa Krishna,\n" +
	"Innende Munnil Vilangidene\n" +
	"Erezhulaginum Ekanaadha Krishna,\n" +
	"Eeranju Dikkum Niranja Roopa\n" +
	"Unni Gopala Kamalanethra Krishna,\n " +
	"Ullil Nee Vannu Vilangidene\n" +
	"Oozhiyil Vannu Piranna Naadha Krishna, ",
	"Oonam Koodathe Thunachidene\n" +
	"Ennulilulloru Taapamellam Krishna,\n" +
	"Ennunikanna Shamipickene\n" +
	"Edalalar Banannu Thulyamurthe Krishna,\n" +
	"Ereeyamodhena Kaithozhunnen\n" +
	"Aithikamaakum Sukhathilaho Krishna\n " +
	"Ayyo Enikkoru Mohamille\n" +
	"Ottalla Kauthugamantharange Krishna\n" +
	"Omalthirumeni Bhangikaanaan\n" +
	"Odakkuzhalvili Melamode Krishna,\n" +
	"Odivarigende Gopabaala ",
	"Oudharyakomala Kelisheela Krishna,\n" +
	"Oupamyamilla Gunangalkethum \n" +
	"Ambujalochana Ninpaada Pankajam,\n" +
	"Ambodu Njaanidaa Koombidunnen\n" +
	"Athyanda Sundara Nandasuno Krishna,\n" +
	"Atthal Kalanjenne Paalikkene \n" +
	"Krishna Mukilvarna, Vrushnee Kuleshwara,\n" +
	"Krishnambujekshana Kaithozhunnen\n" +
	"Krishna Hare Jaya, Krishna Hare Jaya, Krishna Hare Jaya, Krishna Hare…“ ",

	"Meaning: I salute you, pretty Krishna, who is black and who carries Lakshmi with folded hands. \n" +
	"Hey happy Krishna, who is decorated. He is also known as Vasudeva,\n"
	+ "Be pleased to take away all my sorrows.\n\n"+
	"Hey Krishna who presides all over the universe and who is the consort of Lakshmi,\n"
	+ "Please appear before me,\n"+
	"Hey Krishna who is the only lord of fourteen worlds,\n"
	+ "You are the one, who fills all the ten directions fully, ",
	"Oh lotus-eyed Krishna, who is the baby cowherd,\n"
	+ "Be pleased to come and live inside me,\n"+
	"Oh Krishna, who has taken birth on this earth,\n"
	+ "Please help me to live without any problems.\n\n"+
	"Oh Krishna, you should put out the raging,\n"
	+ "Problems of my heart, oh my baby Krishna,\n" +		"Oh Krishna who is equal to the formidable Banasura,\n"
	+ "I salute you with the greatest happiness.\n\n"+
	"Oh Krishna I do not have any desire,\n"
	+ "And alas I do not have any desire,\n"+
	"And Oh Krishna the curiosity within me is great,\n"
	+ "To see the beauty of your body, Oh Krishna ",
	"Oh Krishna, along with the music of your flute with drum beats,\n"
	+ "Oh Lad of the cowherds, please come running to me,\n" +		"Oh pretty and charitable Krishna, who is playful,\n"
	+ "There is no comparison at all for your qualities.\n\n\n"+
	"I salute your lotus-like feet with love for you,\n"
	+ "Oh Lord with lotus-like eyes,\n"+
	"Oh most pretty one, Ok Krishna, oh son of Nanda,\n"
	+ "Please drive away my problems and take care of me.\n\n"+
	"Oh cloud colored Krishna, Oh star of the clan of Vrushnees,\n"
	+ "Oh Krishna with lotus-like eyes, I salute you,\n"+
	"Victory to Krishna who is hari, Victory to Krishna who is Hari,\n"
	+ "Victory to Krishna, who is Hari ",
		
	"9 Krishna Bhakti Mantra\n\n" +
	"As the name suggests, Bhakti meaning devotion, this mantra remembers some of the great devotees of Lord Krishna. The mantra goes like this:-\n\n" +
	"    “Jai Shri Krisna Chaitanya Prabhu Nityanand Sri Advaita Gadadhar Srivasadi Gaur Bhakta Vrinda.”\n\n" +
	"    जय श्री कृष्ण चैतन्य, प्रभु नित्यानंद,\n\n" +
	"    श्री अद्वैत, गदाधर, श्रीवास आदि गौर भक्त वृन्द ।।\n " ,
		
	"Krishna Moola Mantra\n\n" +
	"The moola mantra of Krishna, this one is a common mantra that is recited by devotees throughout the day. The mantra is:-\n\n" +
	"    “Om Kleem Krishnaya Namaha”\n\n" +
	"    ॐ क्लीं कृष्णाय नमः ।\n ",
		
	"10 Om Namo Bhagavate Vasudevaya\n\n" +
	"    “Om Namo Bhagavate Vasudevaya”\n\n" +
	"    ॐ नमो भगवते वासुदेवाय ।\n\n"+
	"this mantra means, “Om, I bow to Lord Vasudeva or Lord Vasudev”. This mantra means that “I surrender myself to Lord Vasudev”. It is a popular Hindu mantra, and also a key mantra of Vaishnavism. It is also known as the Dwadasakshari Mantra, which literally means “twelve-syllable” and is devoted to both Lord Vishnu as Lord Krishna. ",
		 " "," "," "," "," "," "," "," "
		 
		 
		 
	};
	
	//Chanakya Slokas in Hindi
	public String[] slokaDevanagari= {
	"विद्वत्त्वं च नृपत्वं च नैव तुल्यं कदाचन । स्वदेशे पूज्यते राजा विद्वान् सर्वत्र पूज्यते ॥ ",

	"पाण्डिते च गुणाः सर्वे मूर्खे दोषा हि केवलम् । तस्मान्मूर्खसहस्रेषु प्राज्ञा एको विशिष्यते ॥ ",

	"मातृवत्परदारेषु परद्रवेषु लोष्ट्रवत् । आत्मवत्सर्वभूतेषु यः पश्यति सः पण्डितः ॥ ",

	"चला लक्ष्मीश्चला: प्राणाश्चलं जीवित-यौवनम् । चलाचले च संसारे धर्म एको हि निश्चलः ॥ ",

	"वरमेको गुणी पुत्रो न च मूर्खशतान्यपि । एकश्चन्द्रस्तमो हन्ति न च तारगणोऽपिच ॥ ",

	"दूरतः शोभते मूर्खो लम्बशाटपटावृतः ।  तावच्च शोभते मूर्खो यावत्किञ्चिन्न भाषते ॥ ",

	"उत्सवे व्यसने चैव दुर्भिक्षे राष्ट्रविप्लवे । राजद्वारे श्मशाने च यतिष्ठति स वान्धवः ॥ ",

	"परोक्षे कार्यहन्तारं प्रतक्षे प्रियवादिनम् । वर्जयेत्तादृशं मित्रं विषकुम्भं पयोमुखम् ॥ ",

	"जानीयात् प्रेषणे भृत्यान् वान्धवान् व्यसनागमे । मित्रं चापदि काले च भार्यां च विभवक्षये ॥ ",

	"दुर्जनः प्रियवादी च नैव विश्वाकारणम् । मधु तिष्ठति जिह्वाग्रे हृदये तु हलाहलम् ॥ ",

	"सर्पः क्रूरः खलः क्रूरः सर्पात् क्रूरतरः खलः । मन्त्रौषधिवशः सर्पः खलः केन निवार्यते ॥ ",

	"हस्ती हस्तसहस्रेण शतहस्तेन वाजिनः । शृङ्गिणो दशहस्तेन स्थानत्यागेन दुर्जनः ॥ ",

	"हस्ती अंकुशमात्रेण वाजि हस्तेन ताडयते । श्रुङ्गी लगुडहस्तेन खड्गहस्तेन दुर्जनः ॥ ",

	"अधना धनमिच्छन्ति वाचं चैव चतुष्पदा: । मानवा: स्वर्गमिच्छन्ति मोक्षमिच्छन्ति देवता: ॥ ",

	"अर्थनाशं मनस्तापं गृहे दुश्चरितानि च । वञ्चनं चापमानं च मतिमान् न प्रकाशयेत् ॥",

	"धनिकः श्रोत्रियो राज नदी वैद्यस्तु पञ्चमः । पञ्च यत्रनविद्यन्ते तत्र वासं न कारयेत् ॥ ",

	"यस्मिन् देशे न सम्मानं न प्रीतिर्न च वान्धवाः । न च विद्यागमः कश्चित् तं देशं परिवर्ज्जयेत् ॥ ",

	"मनसा चिन्तितं कर्म वचसा न प्रकाशयेत् । अन्यलक्षितकार्यस्य यतः सिद्धिर्न जायते ॥ ",

	"बृथा बृष्टि: समुद्रेषु बृथा तृप्तेषु भोजनम् । बृथा दानं धनाढेषु बृथा दीपो दिवाऽपि च ॥ ",

	"दुष्टा भार्या शठं मित्रं भृत्यश्चोत्तरदायकः । ससर्पे च गृहे वासो मृत्युरेव न संशयः ॥ ",

	"ऋणशेषश्चाग्निशेषो व्याधिशेषस्तथैव च । पुनश्च वर्द्धते यस्मत्तस्माच्छेषं न रक्षयेत् ॥ ",

	"नाऽस्ति मेघसमं तोयं नाऽस्ति चात्मसमं बलम् । नाऽस्ति चक्षुःसमं तेजो नाऽस्ति धान्यसमं प्रियम् ॥ ",

	"कोकिलानां स्वरो रूपं नारीरूपं पतिव्रता । विद्यारूपं कुरूपाणां क्षमारूपं तप्स्वीनाम् ॥ ",

	"अशोच्यः निर्द्धनःप्राज्ञोऽशोच्यः पण्डितवान्धवः । अशोच्या विधवा नारी पुत्र्पौत्रप्रतिष्ठिता ॥ ",

	"अतिदर्पे हता लङ्का अतिमाने च कौरवाः । अतिदाने वलिर्वद्धः सर्वमत्यन्तगर्हितम् ॥ ",

	"सत्येन धार्यते पृथिवि सत्येन तपते रवि: । सत्येन वति वायुश्च सर्वं सत्ये प्रतिष्ठितम् ॥ ",

	"दारिद्र्यनाशनं दानं शिलं दुर्गतिनाशनम् । अज्ञाननाशिनि प्रज्ञा भावना भयनाशीनि ॥ ",

	"जन्ममृत्यु हि यत्येको भुनक्त्येकः शुभाऽशुभम् । नरकेषु पतत्येक एको याति परां गतिम् ॥ ",

	"वित्तेन रक्ष्यते धर्मो विद्या योगेन रक्ष्यते । मृदुना रक्ष्यते भूपः सस्त्रिया रक्ष्यते गृहम् ॥ ",

	"विद्या मित्रं प्रवसेषु भार्या मित्रं गृहेषु च । व्यधितस्यौषधं मित्रं धर्मो मित्रं मृतस्य च ॥ ",

	"दुर्ल्लभं प्रकृतं वाक्यं दुर्ल्लभः क्षेमकृत् सुतः । दुर्ल्लभा सदृशी भार्या दुर्ल्लभः स्वजनप्रियः ॥ ",

	"शैले शैले न माणिक्यं मौक्तिकं न गजे गजे । साधवो नहि सर्वत्र चन्दनं न वने वने ॥ ",

	"दुर्वलस्य वलं राजा वालानां रोदनं वलम् । वलं मूर्खस्य मौनित्वं चौराणामनृतं वलम् ॥ ",

	"स्वदोतं मर्द्दितं चैव रज्जुभिः परिवेष्टितम् । मुक्तं द्वादशभिर्वषैः स्वपुच्छं प्रकृतिं गतम् ॥ ",

	"न च विद्या समो वन्धुर्न च व्याधिसमो रिपुः । न चापत्यसमः स्नेहो न च दैवात्परं वलम् ॥ ",

	"शान्तितुल्यं तपो नास्ति न सन्तोषात्परं सुखम् । न तृष्णायाः परो व्यधिर्न च धर्मो दयापरः ॥ ",

	"यथा चतुर्भि: कनकं परीक्ष्यते निघर्षणच्छेदनतापताडनौः । तथा चतुर्भि: पुरुष परीक्ष्यते त्यागेन शिलेन गुणेन कर्मणा ॥ ",

	"अभ्यासध्दार्यते बिद्या कुलं शिलेन धार्यते । गुणेन झायते त्वार्यः कोपो नेथेण गम्यते ॥ ",

	"राजा राष्त्रकृतं भुंक्ते राझः पापं पुरोहितः । भर्ता च स्त्रीकृतं पापं शिष्यपापंगूरुस्तथा ॥",

	"शुनः पुच्छमिव व्यर्थं जीवितं विद्यया विना । न गुह्यगोपने शक्तं न च दंशनिवारणे ॥",

	"न पश्यति च जन्मान्धः कामान्धो नैव पश्यति । न पश्यति मदोन्मतो ह्यर्थि दोषात् न पश्यति ॥",

	"अघमा धनमिच्छन्ति धनं मानं च मध्यमाः । उत्तमा मानमिच्छन्ति माने हि महतां धनम् ॥",

	"सन्तोषस्त्रिषु कर्तव्यः स्वदारे भोजने धने । त्रिषु चैव न कर्तव्योऽध्यने तपदानयोः ॥ ",

	"पुष्पे गन्धं तिले तैलं काष्ठेऽग्निं पयसि घृतम् । इक्षौ गुडं तथा देहे पश्यात्मानं विवेकतः ॥ "

	};
	
	/**
	 * Romanised sloka with its English meaning, shared instead of the Devanagari entry when
	 * language is not "A"; it is read at slokaNumber-1, the same index used for slokaDevanagari.
	 */
	public String slokaRoman[] = {
	"vidvata.n cha nRRipata.n cha naiva tulya.n kadaachana svadeshe puujyate raajaa vidvaan sarvatra puujyate \n\nScholar and king are never comparable. King is worshipped in his country, but scholar is worshipped everywhere. ",

	"paaNDite cha guNaaH sarve muurkhe doShaa hi kevalam tasmaanmuurkhasahasreShu praadnyaa eko vishiShyate \n\nNoble people have all good qualities and fools have only bad qualities. So, people respect only one noble person instead of a thousand fools. ",

	"maatRRivatparadaareShu paradraveShu loShtravat aatmavatsarvabhuuteShu yaH pashyati saH paNDitaH \n\nHe who looks at other's wife as mother, treats others' wealth as stone, and treats everyone as himself, is really noble.",

	"chalaa lakshmiishchalaaH praaNaashchala.n jiivita-yauvanam chalaachale cha sa.nsaare dharma eko hi nishchalaH \n\nWealth comes and goes, life and youth goes from the living, in this world of coming and going, 'dharma' alone is firm. ",


	"varameko guNii putro na cha muurkhashaataanyapi ekashchandrastamo hanti na cha taaragaNo.apicha \n\nOne good and noble son is better than a hundred fool sons. Only one moon lights the sky, where as thousand stars do not. Similarly one noble son brings fame and respect to family than hundred fools.",

	"duurataH shobhate muurkho lambashaaTapaTaavRRitaH taavachcha shobhate muurkho yaavatkiJNchinna bhaaShate \n\nWearing expensive dresses a fool looks like a scholar from a distance. But, when he opens his mouth his ignorance comes out.",

	"utsave vyasane chaiva durbhikshe raaShTraviplave raajadvaare shmashaane yatiShThati cha sa vaandhavaH\n\nHe who stands with, in good times, bad times, draught, riot, war, king's court and after death; is a real friend.",

	"parokshe kaaryahantaara.n pratakshe priyavaadinam varjayettaadRRisha.n mitra.n viShakumbha.n payomukham \n\nThe friend who talks sweet in front and does harm in the back, such friend must be left just like a pot of poison with cream of milk on top.",


	"jaaniiyaat preShaNe bhRRityaan vaandhavaan vyasanaagame mitra.n chaapadi kaale bhaarya.n cha vibhavakshNe \n\nRevealed is truth of servant's loyality in time of work, friend's friendship in time of danger and bad time and wife's love in time of loss of wealth.",

	"durjanaH priyavaadii cha naiva vishvaakaaraNam madhu tiShThati jihvaagre hRRidaye tu halaahalam \n\nAn evil person must never be trusted even if talks sweet. Because an evil person has sweet on tounge, but has a heart filled with poision. ",

	"sarpah kruuraH khalaH kruuraH sarpaat kruurataraH khalaH  mantrauShadhivashaH sarpaH khalaH kena nivaaryate\n\nSnake is cruel and an evil person is also cruel, but an evil person is more cruel than a snake. Snake can be controlled by mantra and medicine, but how can an evil person be controlled? ",

	"hastii hastasahasreNa shatahastena vaajinaH shRRiN^giNo dashahastena sthaanatyaagena durjanaH \n\nA distance of a thousand hands in case of elephant, hundred hands for a horse, and ten hands for a cattle should be maintained. But, in case of an evil person one must leave the place.",


	"hastii a.mkushamaatreNa vaaji hastena taaDayate  shruN^gii laguDahastena khaDgahastena durjanaH \n\nAn elephant is controlled with a goud, a horse by beating with hand, a cattle with a stick, and an evil person with a sword strike. ",

	"adhanaa dhanamichchhanti vaacha.n chaiva chatuShpadaaH  maanavaaH svargamichchhanti mokshamichchhanti devataaH \n\nPoor people desire wealth, power of speech animals wish for, humans desire heaven, Gods wish for 'mokshya'. ",

	"arthanaasha.n manastaapa.n gRRihe dushcharitaani cha vaJNchana.n chaapamaana.n cha matimaan na prakaashyet \n\nWise people do not talk about - loss of wealth, sadness in heart, family scandal, getting cheated, and insult. ",

	"dhanikaH shrotriyo raaja nadii vaidyastu paJNcjamaH paJNcha yatranavidyante tatra vaasa.n na kaarayet \n\nWealthy people, scholars, king, river and doctor; where these five are not there, one should not live in that place. ",


	"yasmin deshe na sammaana.n na priitirna cha vaandhavaaH na cha vidyaagamaH kashchit ta.n desha.n pairovarjjayet \n\nThe country where people do not have respect or friends or love and where there are no scholars; one should leave that country.",

	"manasaa chintita.n karma vachasaa na prakaashayet anyalakshitakaaryasya yataH siddhirna jaayate\n\nOne should not reveal work that has been planned in mind. Because if others know about the plan they will try to create problems in that. ",

	"bRRithaa bRRiShTiH samudreShu bRRithaa tRRipteShu bhojanam bRRithaa daana.n dhanaaDheShu bRRithaa diipo divaa.api cha \n\nRain over ocen is meaningless, meaningless is feeding a well fed person, charity to a rich person is meaningless, meaningless is lighting lamp in daylight. ",

	"duShTaa bhaaryaa shaTha.n mitra.n bhRRityashchottaradaayakaH sasarpe cha gRRihe vaaso mRRityureva na sa.nshayaH \n\nThe perosn who has a bad wife, a betrayer as a friend, a servant who answers, and a snake in house; undoubtly will die before time. ",


	"RRiNasheShashchaagnisheSho vyaadhisheShastathaiva cha punashcha varddhate yasmaattasmaachchheSha.n na rakshayet \n\nLoan should be completely paid back, fire should be removed completely, and root of illness should be completely removed. Otherwise these three again grow up.",

	"naa.asti meghasama.n toya.n naa.asti chaatmasama.n balam naa.asti chakshuHsams.n tejo naa.asti dhaanyasama.n priyam\n\nNo drink is better than rain water, no power is equal to will power, no light is brighter that vision of eyes, no wealth is more satisfying than food. ",

	"kokilaanaa.n svaro ruupa.n naariiruupa.n pativrataa vidyaaruupa.n kuruupaaNaa.n khsamaaruupa.n tapasviinaam \n\nCookoo's beauty is her voice, wife's beauty is her husband, knowledge is the beauty of ugly looking people and forgiveness is beauty of noble people. In other words external beauty is not the real beauty; inner beauty is the real beauty.",

	"ashochyaH nirddhanaH praadnyo.ashochyaH paNDitavaandhavaH ashochyaa vidhavaa naarii putrapautrapratiShThitaa \n\nWise person does not regret even if he is poor, there is no reason to regret if friend is a wise one, a widow has no reason to regret if she has sons and grandsons. Because these people will alwyas live in happiness.",


	"atidarpe hataa laN^kaa atimaane cha kauravaaH atidaane valirbaddhaH sarvamatyantagarhitam \n\nLanka was destroyed because of too much pride of Ravana; Kaurabas were destroyed due to too much pride; Bali was bound because of too much giving; too much of everything is bad. ",

	"satyena dhaaryate pRRithivi satyena tapate ravi satyena vaati vaayushcha sarva.n satye pratiShThitam \n\nBy truth is held earth in its place, by truth is sun shining, by truth is air blown, everything is held by truth. ",

	"daaridryanaasana.n daana.n shila.n durgatinaashanam adnyaananaashini pradnyaa bhaavana bhayanaashiini \n\nCharity destroys poverty, good behavior destroys trouble, intelligence removes ignorance, worshipping God removes fear. ",

	"janmamRRityu hi yatyeko bhuvanaktyekaH shubhaa.ashubham narakeShu patatyeka eko yaati paraa.n gatim \n\nA person comes to this world alone, he gets rewarded for good deeds alone, he alone gets punished for his wrong doings, and he departs this world all alone. ",

	"bitena rakshyate dharmo vidhyaa yogena rakshyate mRRitunaa bhuupaH sastriiyaa rakshyate gRRiham \n\n'Dharma' is protected by money, education by practice, king is protected by politeness, home by good women. ",

	"vidyaa mitra.n pravaseShu bhaaryaa mitra.n gRRiheShu cha vyaadhitasyauShadha.n mitra.n dharmo mitra.n mRRitasya cha \n\nKnowledge is a person's friend in foreign land, at home wife is the best friend, medicine is a sick person's friend, 'dharma' is the only friend after death. ",

	"durllabha.n prakRRita.n durllabhaH kshemakRRit sutaH durllabhaa sadRRishii bhaaryaa durllabhaH svajanapriyaH \n\nRare is truth and loving words, rare is a noble and respecting son, rare is a wife with same characters as self, and rare is a well wishing friend. ",


	"shaile shaile na maaNikya.n mauktika.n na gaje gaje saadhavo nahi sarvatra chandana.n na vane vane \n\nNot all mountains contain gems in them, nor does every elephant has pearl in it. noble people are not found everywhere, nor is sandlewood found in every forest. ",

	"durvalasya vala.n raajaa vaalaanaa.n rodana.n valam vala.n muurkhasya maunitva.n chauraaNaamanRRita.n valam \n\nKing is the power of powerless, crying is the power of children, silence is the power of fool and lie is power of thives. ",

	"svadeta.n marddita.n chaiva rajjubhiH pariveShTitam mukta.n dvaadashibhirvaShaiH prakRRiti.n gatam \n\nMassaging dog's tail with oil, keeping it straight with rope around it for twelve years does not make it straight. Similarly a persons natural behavior and characteristics can not be changed. ",


	"na cha vidyaa samo bandhurna cha vyaadhisamo ripuH na chaapatyasamsH sneho na cha daivaatpara.n valam \n\nThere is no friend like knowledge, no enemy like desease, no love like love for son, and no power like God's power. ",

	"shaantitulya.n tapo naasti na santoShatpara.n sukham na tRRiShNaayaaH paro vyaadhirna cha dharmo dayaaparaH \n\nThere is no penance better than peace, no happiness better than satisfaction, there is no desease worse than greed, and no better dharma than kindness. ",

	"yathaa chaturbhiiH kanaka.n nigharShaNachchhedanataapataaDanauH tathaa chaturbhiH pariikshyate shilena guNena karmaNaa ",

	"abhyaasadhhcaaryate biddyaa kula.n shilena dhaaryate guNena dnyaayate tvaaryaH kopo nethena gamyate \n\nKnowledge is maintained through practice, family's name by its credentials, a noble person is known by his good qualities, and a person's anger from his eyes. ",

	"raajaa tasShTrakRRIta.n bhu.nkte raadnyaH paapa.n purohitaH bhartaa cha striikRRita.n paapa.n siShyapaapa.n guuruustathaa \n\nKing is responsible for wrong doing of it's subjects, precepter for the wrong doings of the king, husband is responsible for his wife's faults, teacher for the disciple's fault. ",


		"shunaH puchchhmiva vyartha jivita.n vidyayaa vinaa na guhyagopane shakta.n na da.nshanivaaraNe \n\nLife without education is as worthless as a dog's tail. It can neither hide dog's private parts nor can it ward off flies. ",
		
		"na pashyati cha janmaandhaH kaamaandhau naiva pashyati na pashyati madomato hyaarthi doShaam na pashyati \n\nA blind person can not see, nor can a person blinded by lust; person blinded by wealth can not see, nor does an arrogant see his faults. ",

		"adhamaa dhnamishshhanti dhana.n maana.n cha madhyamaaH uttamaa maanamichchhanti mane hi mahataa.n dhanam\n\nEvil people wish for only wealth, whereas average people wish for wealth and fame. noble people wish for fame as only fame is their wealth. ",
		
		"One should be satisfied with three things that he already has - own wife, food and wealth. One should not be satisfied with three things - gaining knowledge, penance and charity. ",
		
		"puShpe gandha.n tile taila.n kaaShThe.agni.n payasi ghRRitam ikshau giDa.n tathaa dehe pashyaatmaana.n vivekataH \n\nScent in flower, oil in seed, fire in wood, ghee in milk, sugar in sugarcan, and soul in body are not seen from outside. "};
		
		
		/**
		 * Text that speakCurrentText speaks; it is static, so it keeps its value across activity
		 * instances in the same process. Only the speak button assigns it, copying pageText.
		 */
		public static String speechText;
		/**
		 * Text of the page that renderPage drew most recently, without the page-number prefix; it
		 * holds whatever the last renderPage call stored, whichever index that was.
		 */
		public static String pageText;
		/**
		 * Created in onCreate with this activity as its init listener and shut down in onDestroy.
		 */
		public TextToSpeech tts;
		/**
		 * 0 means the next speak tap starts speaking; 1 means the next tap stops. Only the speak
		 * button's handler changes it.
		 */
		public int speakState =0;
		/**
		 * Both come from the layout in onCreate; speakButton's background image also shows the
		 * current speak state.
		 */
		public Button speakButton, shareButton;
		/**
		 * Replaced with a new EditText on every share tap; the Ok handler reads this field, so it
		 * sees the box of the most recently opened dialog.
		 */
		public EditText input;
		
		/**
		 * 1-based sloka index chosen in the share dialog; the share step reads entry
		 * slokaNumber-1. It keeps its previous value when later input is rejected.
		 */
		public int slokaNumber;
		/**
		 * Speaks speechText, or a fixed prompt when it is null or empty. Called by the speak
		 * button and by onInit once the engine is ready.
		 */
		public void speakCurrentText() {
			// Copied to a local so the fallback can replace it without changing the shared static
			// field.
			String text = speechText;
			
			// An empty page text counts as missing too; a page holding only a space is not empty
			// and is sent to the engine as it is.
			if (text == null || "".equals(text)) {
				text = "Please click on speak button to read.";
			}
	        try{
	        	// QUEUE_FLUSH drops any utterance still queued or playing, so repeated taps
	        	// restart speech rather than stacking it.
	        	tts.speak(text,TextToSpeech.QUEUE_FLUSH, null); 	
	        }catch(Exception e){
	        	// Any exception is only logged, so the speak button still switches to its stop
	        	// state even if speaking failed.
	        	Log.v("**********",""+e);
	        }
	    }
		/**
		 * Share language flag: "A" shares the Devanagari text, anything else shares the Roman
		 * text. The language list sets it; tapping Ok without touching the list keeps its value.
		 */
		public String language="A";
		
	/**
	 * Order matters here: the layout must be set before findViewById, and speakButton and
	 * shareButton must be assigned before their listeners use them. The retained page index is
	 * applied last, after the CurlView has its page provider and size observer.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Must come before setContentView; window features requested after the content is set
		// raise an exception.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		
		// These IDs must exist in R.layout.main; findViewById returns null otherwise and the calls
		// that follow would throw.
		TextView curltext = (TextView) findViewById(R.id.curltext);
		speakButton = (Button) findViewById(R.id.curlspeak);
		shareButton = (Button) findViewById(R.id.curlimg);
		RelativeLayout mainlay = (RelativeLayout) findViewById(R.id.main);
		
		// Fixed heading text; it does not change with the page shown.
		curltext.setText("Chanikya Slokas");

	    // Each tap builds a fresh number dialog; nothing is shared until the input passes the
	    // number check and Ok is tapped on the language list.
	    shareButton.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	        	AlertDialog.Builder alert = new AlertDialog.Builder(CurlActivity.this);

	        	alert.setTitle("Share");
	        	alert.setMessage("Enter Sloka Number");

	        	// Set an EditText view to get user input 
	        	input = new EditText(getApplicationContext());
	        	// Limits the soft keyboard to digits; the Ok handler still checks length and range
	        	// before parsing.
	        	input.setInputType(InputType.TYPE_CLASS_NUMBER);
	        	alert.setView(input);

	        	alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
	        	// Runs when Ok is tapped. When the check below fails there is no else branch, so
	        	// the dialog just closes and no language list opens.
	        	public void onClick(DialogInterface dialog, int whichButton) {
	        		// Accepts 1 to the number of slokas inclusive. The length checks run first, so
	        		// parseInt is never called on an empty field or on more digits than an int holds.
	        		// For example, "5" becomes slokaNumber 5 and later reads index 4 of both arrays.
	        		if(input.getText().toString().length()>0 && input.getText().toString().length()<10
	        		  && Integer.parseInt(input.getText().toString())<=slokaDevanagari.length
	        		  && Integer.parseInt(input.getText().toString())>0){
	        			slokaNumber = Integer.parseInt(input.getText().toString());
	        			
	        			// Index 0 is Hindi, and setSingleChoiceItems below preselects it, so the
	        			// language starts as that ticked item each time the list opens.
	        			final CharSequence[] items = {"हिन्दी", "English"};
	        			language = "A";
	        			AlertDialog.Builder languageBuilder = new AlertDialog.Builder(CurlActivity.this);
	        			languageBuilder.setTitle("Select Language");
	        			// Picking an item only updates language; the list stays open until its Ok
	        			// button is tapped.
	        			languageBuilder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
	        			    public void onClick(DialogInterface dialog, int item) {
	        			    	// Item 1 yields "B" and item 0 yields "A". The == test compares
	        			    	// references and holds here because items[1] and the "English"
	        			    	// literal are the same interned string constant.
	        			    	language = items[item]=="English" ? "B" : "A";
	        			    }
	        			});
	        			// Builds an ACTION_SEND plain-text intent for the chosen sloka and
	        			// language and lets the system chooser pick the target app.
	        			languageBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
	        			    public void onClick(DialogInterface dialog, int whichButton) {
	        			    	if(language.length()>0)
		        		        {
		        		    	 Intent intent = new Intent(android.content.Intent.ACTION_SEND); 

		        		    	 intent.setType("text/plain"); 

		        		    	 intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Insert Subject Here"); 

		        		    	 // Both texts are read before the language test; with slokaNumber
		        		    	 // 1 these are entry 0 of each array.
		        		    	 String sAux = slokaDevanagari[slokaNumber-1].toString(); 

		        		    	 String sAux2 = slokaRoman[slokaNumber-1].toString(); 

		        		    	 // Any value other than "A" sends the Roman text with its English
		        		    	 // meaning.
		        		    	 if(language.equals("A"))
		        		    		 intent.putExtra(Intent.EXTRA_TEXT, sAux); 
		        		    	 else
		        		    		 intent.putExtra(Intent.EXTRA_TEXT, sAux2); 

		        		    	 // createChooser makes the system show its app picker every time
		        		    	 // instead of reusing a default share target.
		        		    	 startActivity(Intent.createChooser(intent, "Insert share chooser title here"));
		        		        	
		        		        }
	        			    }
	        			});
	        			
	        			// Shown from inside the number dialog's Ok handler, so the language list
	        			// appears as the number dialog closes.
	        			languageBuilder.show();
	        			
	        		}
	        	  }
	        	});

	        	// The no-op listener lets Cancel close the dialog with no other effect.
	        	alert.setNegativeButton("Cancel",
	        	  new  CancelClickListener());

	        	alert.show();
	        }
	     });
		
		// Initialize text-to-speech. This is an asynchronous operation.
        // The OnInitListener (second argument) is called after initialization completes.
        
        tts = new TextToSpeech(this, this);
        
      	new Handler(); 
        Log.v("on create","");    
        
		// Toggles between speaking and stopping. Each tap first copies pageText into speechText,
		// so the spoken text is whatever page renderPage drew last.
		speakButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v)
			{	
				speechText = pageText; 
				Log.v("========",speechText);    
				// Example: the first tap, with speakState 0, speaks and sets the state to 1; the
				// second tap stops the engine, restores the speak image and sets it back to 0.
				if(speakState==0){
					speakCurrentText();
					speakButton.setBackgroundResource(R.drawable.stopit);
					speakState =1;
				}else{
					// If setting the image or stopping throws, the catch swallows it and
					// speakState stays 1, so the next tap tries to stop again.
					try{
						speakButton.setBackgroundResource(R.drawable.speak5);
					   tts.stop();
				    speakState =0;
					}catch(Exception e){				
					}
				}
					
			}
			
		});

		// Retrieve last configuration (portrait / landscape)
		int index = 0;
		// Non-null only after a configuration change, when it holds the Integer that
		// onRetainNonConfigurationInstance returned; on a fresh start the index stays 0, the first
		// page.
		if (getLastNonConfigurationInstance() != null) {
			index = (Integer) getLastNonConfigurationInstance();
		}

		// Looked up after the buttons are wired; it receives the page provider, the size observer
		// and the restored index below.
		mCurlView = (CurlView) findViewById(R.id.curl);
		// Pages come from PageRenderer, so the page count and page content follow krishnaTexts.
		mCurlView.setPageProvider(new PageRenderer());
		// PageSizeListener declares no members of its own, so this activity adds no handling of
		// its own for size changes.
		mCurlView.setSizeChangedObserver(new PageSizeListener());
		mCurlView.setCurrentIndex(index);
		mCurlView.setBackgroundColor(0xFF202830);
	}

	/**
	 * Bitmap provider.
	 */
	public final class PageRenderer implements CurlView.PageProvider {
		/**
		 * Counts every krishnaTexts entry, including the trailing single-space ones.
		 */
		@Override public int getPageCount() { return krishnaTexts.length; }

		// Bitmap resources.
		public int[] backgrounds = {R.drawable.bg,
							 R.drawable.n2,
							 R.drawable.n3,
							 R.drawable.n4,
							 R.drawable.n5};
		
		/**
		 * Paints page index into a new width x height bitmap: a throwaway TextView is styled from
		 * the stored font and background choices, laid out to the page size and drawn onto a
		 * Canvas over that bitmap. Preferences are read on every call, so a changed choice shows
		 * up on the next page rendered. As a side effect it stores the page's text in pageText for
		 * the speak button.
		 */
		@Override
		public Bitmap renderPage(int width, int height, int index) {

			// ARGB_8888 uses four bytes a pixel; a 1080 x 1920 page takes 1080 * 1920 * 4 =
			// 8,294,400 bytes, allocated anew on each call.
			Bitmap currentPage = Bitmap.createBitmap(width, height,	Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(currentPage);
			
			// Never attached to a window; it exists only to be laid out and drawn into the bitmap.
			TextView textView = new TextView(getApplicationContext());
			
			int textStyle = 0;
			int backgroundStyle = 0;
			SharedPreferences shf2;
			// File "new", key "style", default 0: selects the font below.
			shf2 = getSharedPreferences("new", MODE_PRIVATE);
			textStyle = shf2.getInt("style", 0);
			
			SharedPreferences bgf;
			// File "new1", key "background", default 0: selects the page background.
			bgf = getSharedPreferences("new1", MODE_PRIVATE);
			backgroundStyle = bgf.getInt("background", 0);
			
			// Fallback asset font, used for any style number outside 0 to 12, so a stored 13 loads
			// verdana.ttf; style 0 ignores fontName and uses the serif typeface.
			String fontName = "verdana.ttf";
			if(textStyle==1){
				fontName = "arial.ttf";
			}else if(textStyle==2){
				fontName = "Arial_Black.ttf";
			}else if(textStyle==3){
				// Example: a stored style of 3 makes fontName Antonio-Light.ttf, which is later
				// loaded from the app's assets.
				fontName = "Antonio-Light.ttf";
			}else if(textStyle==4){
				fontName = "Antonio-Bold.ttf";
			}else if(textStyle==5){
				fontName = "Antonio-Regular.ttf";
			}else if(textStyle==6){
				fontName = "AlexBrush-Regular.ttf";
			}else if(textStyle==7){
				fontName = "AguafinaScript-Regular.ttf";
			}else if(textStyle==8){
				fontName = "Calibri.ttf";
			}else if(textStyle==9){
				fontName = "Capture_it.ttf";
			}else if(textStyle==10){
				fontName = "Carrington.ttf";
			}else if(textStyle==11){
				fontName = "stocky.TTF";
			}else if(textStyle==12){
				fontName = "Times.TTF";
			}
			
			// Centres the text both horizontally and vertically within the laid-out page area.
			textView.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
			
			// 0 selects n30. Values 1 to 5 select backgrounds[value-1]; for example, 3 gives
			// R.drawable.n3. Stored values above 5 fall outside the array.
			if(backgroundStyle==0){
				textView.setBackgroundResource(R.drawable.n30);
			}else{
				textView.setBackgroundResource(backgrounds[backgroundStyle-1]);
			}
			    // The shown text starts with the 1-based page number: index 0 displays "(1)" on
			    // its own line above the first entry.
			    textView.setText("\n("+(index+1)+")\n"+krishnaTexts[index]);
			    // Stored without the number prefix, so the speak button reads only the page text.
			    pageText = krishnaTexts[index];
			    textView.setTextColor(Color.YELLOW);
			    
			    // Style 0 keeps a system typeface; every other value loads a font file from assets
			    // by fontName on each render.
			    if(textStyle==0)
			    	textView.setTypeface(Typeface.SERIF);
			    else
				    textView.setTypeface(Typeface.createFromAsset(getAssets(),fontName));

			// The single-argument setTextSize uses scaled pixels, so 20 grows with the user's
			// system font-size setting.
			textView.setTextSize(20);
			textView.setLinksClickable(true);
			
			// Adds 1 pixel between lines with a multiplier of 1, keeping spacing close to the
			// font's normal line height.
			textView.setLineSpacing(1, 1); 
			
			
			// The view is laid out at the requested page size, so centred text stays on the
			// bitmap.
			// A detached view has zero size until layout() is called; without it nothing would be
			// drawn.
			textView.layout(0, 0, width, height);

	         // Draws the view, background included, into currentPage through the canvas c.
	         textView.draw(c); 
			c.drawBitmap(currentPage, 0, 0, null);
		
			// A new bitmap on each call, handed back to the caller.
			return currentPage;
		}
	}

	/**
	 * CurlView size changed observer.
	 */
	public final class PageSizeListener implements CurlView.SizeChangedObserver {
	}

	@Override
	public void onPause() {
		super.onPause();
		// Passes the activity's pause on to the page view.
		mCurlView.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Passes resume on to the page view, matching the call in onPause.
		mCurlView.onResume();
	}

	/**
	 * Returns the current page index boxed as an Integer; onCreate casts it back and restores that
	 * page after a configuration change such as rotation.
	 */
	@Override
	public Object onRetainNonConfigurationInstance() {
		return mCurlView.getCurrentIndex();
	}

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Releases the engine created in onCreate; after shutdown this instance cannot speak
        // again.
        tts.shutdown();
    }
    

    // Implements TextToSpeech.OnInitListener.
    @Override
    public void onInit(int status) {
        // status can be either TextToSpeech.SUCCESS or TextToSpeech.ERROR.
        if (status == TextToSpeech.SUCCESS) {
            // Set preferred language to Hindi (India).
            // Note that a language may not be available, and the result will indicate this.
            Locale locale = new Locale("hin", "IN");
            // Returns a status code rather than throwing; only the missing-data and not-supported
            // codes are treated as failure below.
            int result = tts.setLanguage(locale);
            // Any other result, including a country or variant fallback, counts as usable and
            // leads to speaking.
            if (result == TextToSpeech.LANG_MISSING_DATA ||
               result == TextToSpeech.LANG_NOT_SUPPORTED) {
               // Language data is missing or the language is not supported.
                Log.e("error", "This Language is not supported");
            } else {
            	// Speaks as soon as the engine is ready; while speechText is still null, as on a
            	// fresh launch, this speaks the prompt asking the user to tap the speak button.
            	speakCurrentText();
            }
        } else {
            // Initialization failed.
            Log.e("error", "Initilization Failed!");
        }

    }
    
}
