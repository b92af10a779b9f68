/*
 * Holds five integer ids named NEWS, PRESS, INTERVIEWS, BLOG and ACTIVITIES, each 0 until set. The
 * accessors keep the upper-case field names, for example getNEWS and setNEWS.
 */
package com.ixnoto.app.model;

public class DynamicIdModel {
    int NEWS;
    int PRESS;
    int INTERVIEWS;



    int BLOG;
    int ACTIVITIES ;

    public int getNEWS() {
        return NEWS;
    }

    public void setNEWS(int nEWS) {
        this.NEWS = nEWS;
    }

    public int getPRESS() {
        return PRESS;
    }

    public void setPRESS(int pRESS) {
        this.PRESS = pRESS;
    }

    public int getINTERVIEWS() {
        return INTERVIEWS;
    }

    public void setINTERVIEWS(int iNTERVIEWS) {
        this.INTERVIEWS = iNTERVIEWS;
    }

    public int getBLOG() {
        return BLOG;
    }

    public void setBLOG(int bLOG) {
        this.BLOG = bLOG;
    }

    public int getACTIVITIES() {
        return ACTIVITIES;
    }

    public void setACTIVITIES(int aCTIVITIES) {
        this.ACTIVITIES = aCTIVITIES;
    }
}
