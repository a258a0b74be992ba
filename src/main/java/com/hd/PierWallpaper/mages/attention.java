/*
 * Plain data holder of twenty-two public String fields and five public long fields, with no logic.
 * cingular fills it with Gson from the JSON kept under the "samarth" preference.
 */
package com.hd.PierWallpaper.mages;

public class attention {

    public String disturbed;
    public String evening;
    public String carr;
    public String sangupt;
    public String minimal11;
    public String minimal12;
    public String minimal13;
    public String minimal14;
    public String minimal15;
    public String minimal16;
    public long comp;
    public long dyer;
    public long vaults;
    public long crossing;
    public long snatch;

    /**
     * Of all the fields, the shown code reads only minimal21, minimal22 and minimal23, which
     * cingular passes to saturated next to preference strings.
     */
    public String minimal21;
    public String minimal22;
    public String minimal23;
    public String minimal24;
    public String minimal25;
    public String minimal26;

    public String minimal31;
    public String minimal32;
    public String minimal33;
    public String minimal34;
    public String minimal35;
    public String minimal36;
}
