package cn.brararia.educationalconnector.vo;

/**
 * Search criteria of the connector server. This client only names it, in the signatures of
 * IResourceFunctionsFacade, IRoleFacade, ISchoolYearFacade, ITermFacade; its fields are the
 * server's.
 */
public class SetupSearchCriteria {
}
