/*
 * Holds one named flag entry with id, code, status and creation time, plus a showDelete switch.
 * equals and hashCode use the name alone, so two entries with the same name match in lists and
 * sets.
 */
package com.melnetro.zenvevel.data;

public class PersonalInformationExtraFlagInfo {
    public long id;
    public long create_time;
    public String code;
    public String name;
    public String status;
    public boolean showDelete;

    public PersonalInformationExtraFlagInfo() {
    }

    public PersonalInformationExtraFlagInfo(String name) {
        this(name, false);
    }

    public PersonalInformationExtraFlagInfo(String name, boolean showDelete) {
        this.name = name;
        this.showDelete = showDelete;
    }

    /**
     * Copies the five data fields from another entry but takes showDelete from the argument, so
     * the same flag can be shown again with or without its delete control.
     */
    public PersonalInformationExtraFlagInfo(PersonalInformationExtraFlagInfo clone, boolean showDelete) {
        this.name = clone.name;
        this.code = clone.code;
        this.status = clone.status;
        this.id = clone.id;
        this.create_time = clone.create_time;
        this.showDelete = showDelete;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o instanceof PersonalInformationExtraFlagInfo) {
            return  ((PersonalInformationExtraFlagInfo) o).name.equals(this.name);
        }
        // Any other type falls back to Object identity, which already failed above, so this gives
        // false.
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Uses only name, matching equals; a null name hashes to 0.
        return name == null ? 0 : name.hashCode();
    }
}
