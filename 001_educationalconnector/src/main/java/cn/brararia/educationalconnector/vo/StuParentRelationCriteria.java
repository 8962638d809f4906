package cn.brararia.educationalconnector.vo;

/**
 * Search criteria of the connector server. This client only names it, in the signatures of
 * IStuParentRelationFacade; its fields are the server's.
 */
public class StuParentRelationCriteria {
}
