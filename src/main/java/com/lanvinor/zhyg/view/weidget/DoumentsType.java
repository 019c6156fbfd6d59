/*
 * Enumerates four fixed constants: deposit, diffPrice, takeCar and serviceCharge.
 */
package com.lanvinor.zhyg.view.weidget;

public enum DoumentsType {
    deposit, diffPrice, takeCar, serviceCharge
}
