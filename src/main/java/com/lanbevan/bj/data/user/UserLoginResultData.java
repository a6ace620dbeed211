/*
 * Plain public fields; newVxvPostSaleNum is an Integer, so it may be null where an int could not.
 */
package com.lanbevan.bj.data.user;

/**
 * The login reply. LoginActivity stores it as JSON in DataStore, and UserData reads the same JSON
 * back, so the names match UserData's fields.
 */
public class UserLoginResultData {
    public String token;
    public AppUser appUser;
    public String level;
    public Integer newVxvPostSaleNum;
}
