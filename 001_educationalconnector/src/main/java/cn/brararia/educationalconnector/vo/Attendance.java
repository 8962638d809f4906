package cn.brararia.educationalconnector.vo;

import java.io.Serializable;

/**
 * Value object of the connector server, passed through its remote facades. This client only names
 * it, in the signatures of ICardScanDetailsFacade; its fields are the server's.
 */
public class Attendance implements Serializable {

    private static final long serialVersionUID = 1L;
}
