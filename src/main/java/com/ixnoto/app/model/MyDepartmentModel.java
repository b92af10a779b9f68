package com.ixnoto.app.model;

public class MyDepartmentModel {
    /**
     * Department entry created through its constructor, pairing a title string with an int image
     * value.
     */
    String departmentTitle;
    int departmentImage;

    public MyDepartmentModel(String departmentTitle, int departmentImage) {
        this.departmentTitle = departmentTitle;
        this.departmentImage = departmentImage;
    }

    public String getDepartmentTitle() {
        return departmentTitle;
    }

    public int getDepartmentImage() {
        return departmentImage;
    }
}
