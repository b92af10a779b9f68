/*
 * Plain holder of four strings: name, reativeType, voterhbname and voterepic. Each has a getter
 * and setter, and each stays null until set, since there is no constructor that fills them.
 */
package com.ixnoto.app.model;

public class DummyModel  {

    String name;
    String reativeType;
    String voterhbname;
    String voterepic;

    public String getReativeType() {
        return reativeType;
    }

    public void setReativeType(String reativeType) {
        this.reativeType = reativeType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVoterhbname() {
        return voterhbname;
    }

    public void setVoterhbname(String voterhbname) {
        this.voterhbname = voterhbname;
    }

    public String getVoterepic() {
        return voterepic;
    }

    public void setVoterepic(String voterepic) {
        this.voterepic = voterepic;
    }
}
