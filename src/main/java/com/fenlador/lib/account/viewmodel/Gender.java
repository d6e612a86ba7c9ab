/*
 * Integer constants for a sex field: 0 unknown, 1 male, 2 female.
 */
package com.fenlador.lib.account.viewmodel;

public interface Gender {

    int unknown = 0;
    int male = 1;
    int female = 2;
}
