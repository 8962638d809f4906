package cn.brararia.educationalconnector.common.utilities;

import java.sql.Timestamp;

/**
 * Date helpers. Only getCurrentTimestamp is called here (the createDtm and lastestModifyDtm
 * defaults of CreditRecord, Goods and MessageCategory).
 */
public class DateUtils {

    public static Timestamp getCurrentTimestamp() {
        return new Timestamp(System.currentTimeMillis());
    }
}
