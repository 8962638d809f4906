/*
 * Receives a fixed-layout text packet from a card reader, stores each card swipe record against
 * the user mapped to that card, and returns a reply packet. addScanDetails slices the packet by
 * character offsets and loops over 21-character records. It builds the reply from the platform and
 * reader numbers, a random send package number, the echoed package number and a status. The reply
 * ends with a two-digit check code from calCheckCode, which sums the characters' byte values in
 * hex.
 */
package com.elrinix.app.pspmsaoa.web.webservice;

import com.elrinix.app.pspmsaoa.attendance.entity.CardMapping;
import com.elrinix.app.pspmsaoa.attendance.entity.CardScanDetails;
import com.elrinix.app.pspmsaoa.main.common.utilities.OAEjbInvoke;
import com.elrinix.platform.utilities.DateUtils;
import com.elrinix.platform.utilities.StringUtils;

import java.sql.Timestamp;
import java.util.Date;

import javax.jws.WebService;

@WebService(name = "cardScanDetail", serviceName = "cardScanDetailWS")
public class CardWebService {
	/**
	 * Empty or short data is thrown. Failures inside the record loop are answered with status 02,
	 * and full success gives 01.
	 */
	public String addScanDetails(String data) throws Exception {
		if(StringUtils.isEmpty(data)){
			System.err.println("刷卡数据为空");
			throw new Exception("刷卡数据为空");
		}
		
		int len = data.length();
		// The content starts at offset 42, and its last two characters are excluded.
		if(len < 42){
			System.err.println("数据长度有误");
			throw new Exception("数据长度有误");
		}
		String machineNo = data.substring(3, 15);
		String platformNo = data.substring(15, 27);
		// Math.random() is in [0,1), so times 9000 plus 1000 truncates to 1000..9999, which is
		// always four digits.
		String sendPackageNo = String.valueOf((int)(Math.random()*9000+1000));//自定义包号(生成4位随机数)
		String answerPackageNo = data.substring(30, 34);
		// The platform number comes before the reader number here, which is the reverse of their
		// order in the request.
		StringBuffer answer = new StringBuffer("UPO");
		answer.append(platformNo);
		answer.append(machineNo);
		answer.append("021");
		answer.append(sendPackageNo);
		answer.append(answerPackageNo);
		answer.append("0002");
		if(StringUtils.isEmpty(machineNo)){
			System.err.println("数据中无法解析读卡机号");
			answer.append("02");
			answer.append(calCheckCode("21"+sendPackageNo+answerPackageNo+"000202"));
			return answer.toString();
		}
		String packageData = data.substring(42,len-2);
		
		if(StringUtils.isEmpty(packageData)){
			System.err.println("数据中无法解析包内容");
			answer.append("02");
			answer.append(calCheckCode("21"+sendPackageNo+answerPackageNo+"000202"));
			return answer.toString();
		}
		// The count is two decimal digits, so at most 99 records. This parse is outside the try,
		// so a bad count propagates to the caller.
		int count = Integer.parseInt(packageData.substring(2, 4));
		String cardStr = packageData.substring(4,packageData.length());
		if(StringUtils.isEmpty(cardStr)){
			System.err.println("包内容中无法得到刷卡信息");
			answer.append("02");
			answer.append(calCheckCode("21"+sendPackageNo+answerPackageNo+"000202"));
			return answer.toString();
		}
		try {
			for(int i=0;i<count;i++){
				// Each record holds 8 hex digits of card number, 6 of yyMMdd, 6 of HHmmss, then 1
				// type digit.
				String oneDetail = cardStr.substring(i*21, (i+1)*21);
				if(StringUtils.isEmpty(oneDetail)){
					throw new Exception("包内容中刷卡信息格式不正确，无法获取");
				}
				// For example, "0000A1F3" parses to 41459, and the mapping lookup uses that
				// decimal text.
				Long cardNo = Long.parseLong(oneDetail.substring(0, 8), 16);
				if(cardNo == null){
					throw new Exception("包内容中刷卡信息格式不正确，无法获取卡号");
				}
				String dateStr = oneDetail.substring(8, 14)+" "+oneDetail.subSequence(14, 20);
				Integer type = Integer.parseInt(oneDetail.substring(20, 21));
				if(type == null){
					throw new Exception("包内容中刷卡信息格式不正确，无法获取刷卡类型（进校出校）");
				}
				if(StringUtils.isEmpty(dateStr)){
					throw new Exception("包内容中刷卡信息格式不正确，无法获取刷卡时间");
				}
				Date date = DateUtils.getDateFromString(dateStr, "yyMMdd HHmmss");
				CardScanDetails cardScanDetail = new CardScanDetails();
				CardMapping cardMapping= OAEjbInvoke.getCardMappingFacade().getCardMappingByCardNo(cardNo.toString());
				if(cardMapping ==null ){
					throw new Exception("无法获取卡号为"+cardNo.toString()+",请添加卡与用户映射");
				}
				cardScanDetail.setCardMapping(cardMapping);
				cardScanDetail.setCreateDtm(new Timestamp(date.getTime()));
				cardScanDetail.setAttendanceType(type);
				// Records are submitted one by one, so those before a failing record have already
				// been passed to add.
				OAEjbInvoke.getCardScanDetailsFacade().add(cardScanDetail);
			}
		} catch (Exception e) {
			System.err.println(e.getMessage());
			answer.append("02");
			answer.append(calCheckCode("21"+sendPackageNo+answerPackageNo+"000202"));
			return answer.toString();
		}
		answer.append("01");
		// The checked area covers "21", both package numbers, "0002" and the status, but not the
		// UPO prefix or the device numbers.
		answer.append(calCheckCode("21"+sendPackageNo+answerPackageNo+"000201"));
		return answer.toString();
	}
    /**
     * @param contents  校验数据区
     * @return String   返回2位的校验码
     */
    public static String calCheckCode(String contents) {
    	// For "21", the bytes 0x32 and 0x31 sum to 0x63, giving "63". Only the low two hex digits
    	// of larger sums are kept.
    	contents = string2HexAdd(contents);
    	String code = contents.substring(contents.length()-2, contents.length());
        // Long.toHexString gives lowercase digits.
        return code.toUpperCase();
    }
	/**
     * 将每个字符的16进制值逐个相加，返回16进制和
     */
    public static String string2HexAdd(String array) {
        String addHex = null;
        String hex = null;
        for (int j = 0; j < array.length(); j++) {
            // The hex comes from the character's bytes in the platform default charset, two digits
            // per byte.
            hex = str2HexStr(String.valueOf(array.charAt(j)));
            if (j == 0) {
                addHex = hex;
            } else {
                addHex = hexAdd(addHex, hex);

            }
        }
        return addHex;
    }

    /** 字符串转换成16进制字符串
     */
    public static String str2HexStr(String str) {

        char[] chars = "0123456789ABCDEF".toCharArray();
        StringBuilder sb = new StringBuilder("");
        byte[] bs = str.getBytes();
        int bit;
        for (int i = 0; i < bs.length; i++) {
            bit = (bs[i] & 0x0f0) >> 4;
            sb.append(chars[bit]);
            bit = bs[i] & 0x0f;
            sb.append(chars[bit]);
        }
        return sb.toString();
    }

    /**
     * 16进制求和
     */
    public static String hexAdd(String hex1, String hex2) {
        long x = Long.parseLong(hex1, 16);
        long y = Long.parseLong(hex2, 16);
        return Long.toHexString(x + y);
    
    }
}
