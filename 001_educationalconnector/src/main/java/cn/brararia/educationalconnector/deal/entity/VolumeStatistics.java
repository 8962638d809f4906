package cn.brararia.educationalconnector.deal.entity;

import java.io.Serializable;

/**
 * VolumeStatistics entity of the connector server. This client only names it, in the types of
 * IVolumeStatisticsFacade; its fields and mapping are the server's. It is Serializable because
 * IBaseFacade requires it; serialVersionUID 1L as in the entities beside it.
 */
public class VolumeStatistics implements Serializable {

	private static final long serialVersionUID = 1L;
}
