// Stand-in for rilixtech's CountryCodePicker (com.rilixtech.widget.countrycodepicker, not served by any
// registry), written from this app's calls: shows the chosen country's flag and calling code, lets a
// tap pick another country from a list, and joins the code with the registered phone field's number.
// Validity is the E.164 shape (6 to 15 digits in all), not each country's numbering plan.
package com.rilixtech.widget.countrycodepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class CountryCodePicker extends LinearLayout {

    // ISO region followed by its calling code; where regions share a code, the first one is the default.
    private static final String[] CODES = ("US1 CA1 RU7 KZ7 EG20 ZA27 GR30 NL31 BE32 FR33 ES34 HU36 IT39 RO40 CH41 AT43 GB44 DK45"
            + " SE46 NO47 PL48 DE49 PE51 MX52 CU53 AR54 BR55 CL56 CO57 VE58 MY60 AU61 ID62 PH63 NZ64 SG65 TH66 JP81 KR82"
            + " VN84 CN86 TR90 IN91 PK92 AF93 LK94 MM95 IR98 SS211 MA212 DZ213 TN216 LY218 GM220 SN221 MR222 ML223 GN224"
            + " CI225 BF226 NE227 TG228 BJ229 MU230 LR231 SL232 GH233 NG234 TD235 CF236 CM237 CV238 ST239 GQ240 GA241"
            + " CG242 CD243 AO244 GW245 SC248 SD249 RW250 ET251 SO252 DJ253 KE254 TZ255 UG256 BI257 MZ258 ZM260 MG261"
            + " RE262 ZW263 NA264 MW265 LS266 BW267 SZ268 KM269 ER291 AW297 FO298 GL299 GI350 PT351 LU352 IE353 IS354"
            + " AL355 MT356 CY357 FI358 BG359 LT370 LV371 EE372 MD373 AM374 BY375 AD376 MC377 SM378 UA380 RS381 ME382"
            + " XK383 HR385 SI386 BA387 MK389 CZ420 SK421 LI423 BZ501 GT502 SV503 HN504 NI505 CR506 PA507 HT509 BO591"
            + " GY592 EC593 PY595 SR597 UY598 TL670 BN673 NR674 PG675 TO676 SB677 VU678 FJ679 PW680 WS685 KI686 TV688"
            + " FM691 MH692 KP850 HK852 MO853 KH855 LA856 BD880 TW886 MV960 LB961 JO962 SY963 IQ964 KW965 SA966 YE967"
            + " OM968 PS970 AE971 IL972 BH973 QA974 BT975 MN976 NP977 TJ992 TM993 AZ994 GE995 KG996 UZ998").split(" ");

    private final TextView label;
    private String country = CODES[0];
    private TextView phoneView;
    private String pendingNumber = "";

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        label = new TextView(context);
        addView(label);
        String region = Locale.getDefault().getCountry();
        for (String c : CODES) if (!region.isEmpty() && c.startsWith(region)) country = c;
        showCountry();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showCountryList();
            }
        });
    }

    private static String code(String entry) {
        return entry.substring(2);
    }

    private static String flag(String entry) {
        return new String(Character.toChars(0x1F1E6 + entry.charAt(0) - 'A')) + new String(Character.toChars(0x1F1E6 + entry.charAt(1) - 'A'));
    }

    private static String name(String entry) {
        return flag(entry) + " " + new Locale("", entry.substring(0, 2)).getDisplayCountry() + " (+" + code(entry) + ")";
    }

    private void showCountry() {
        label.setText(flag(country) + " +" + code(country));
    }

    private void showCountryList() {
        final List<String> entries = new ArrayList<>();
        Collections.addAll(entries, CODES);
        Collections.sort(entries, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return new Locale("", a.substring(0, 2)).getDisplayCountry().compareTo(new Locale("", b.substring(0, 2)).getDisplayCountry());
            }
        });
        String[] names = new String[entries.size()];
        for (int i = 0; i < names.length; i++) names[i] = name(entries.get(i));
        new AlertDialog.Builder(getContext()).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                country = entries.get(which);
                showCountry();
            }
        }).show();
    }

    /** The phone field whose number follows the calling code. */
    public void registerPhoneNumberTextView(TextView textView) {
        phoneView = textView;
        if (!pendingNumber.isEmpty()) phoneView.setText(pendingNumber);
        pendingNumber = "";
    }

    /** Takes a number that starts with a calling code (with or without + or 00): picks its country and puts the rest in the phone field. */
    public void setFullNumber(String fullNumber) {
        String digits = fullNumber == null ? "" : fullNumber.replaceAll("\\D", "");
        if (digits.startsWith("00")) digits = digits.substring(2);
        String found = null;
        for (int len = 3; len >= 1 && found == null; len--) {
            if (digits.length() <= len) continue;
            String prefix = digits.substring(0, len);
            if (code(country).equals(prefix)) found = country;
            for (String c : CODES) if (found == null && code(c).equals(prefix)) found = c;
        }
        String rest = digits;
        if (found != null) {
            country = found;
            rest = digits.substring(code(found).length());
            showCountry();
        }
        if (phoneView != null) phoneView.setText(rest);
        else pendingNumber = rest;
    }

    private String nationalNumber() {
        String digits = phoneView == null ? pendingNumber : phoneView.getText().toString().replaceAll("\\D", "");
        // A leading trunk 0 (e.g. 010... in Egypt) is not part of the international number.
        return digits.replaceFirst("^0+", "");
    }

    public String getFullNumber() {
        return code(country) + nationalNumber();
    }

    public String getFullNumberWithPlus() {
        return "+" + getFullNumber();
    }

    public boolean isValid() {
        int n = getFullNumber().length();
        return nationalNumber().length() >= 4 && n >= 6 && n <= 15;
    }
}
