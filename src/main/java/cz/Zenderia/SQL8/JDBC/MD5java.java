package cz.Zenderia.SQL8.JDBC;

/**
* Class for computing the MD5 digest from a given input.
*/
public class MD5java
{
	/**
	* Instantiate MD5java object.
	*/
	public MD5java(){
		// The four words loaded here are the starting chaining state. reset() must load the same
		// values, or a reused object gives a different digest.
		Monitor.println(Monitor.MG_SERVICE|Monitor.MT_ENTRY_FUNC,"MD5java::MD5java() enter");
		m_Buf = new int[4];
		m_In = new byte[64];
		m_Buf[0] = 1732584193;
		m_Buf[1] = -271733879;
		m_Buf[2] = -1732584194;
		m_Buf[3] = 271733878;
		m_Bytes = 0;
		Monitor.println(Monitor.MG_SERVICE|Monitor.MT_LEAVE_FUNC,"MD5java::MD5java() leave");
	}

	/**
	* Resets the internal state of MD5java object to its initial value.
	*/
	private void reset(){
		// Called before each repeat in getDigestMulti, since digest() leaves m_Buf and m_Bytes
		// holding the finished state.
		m_Buf[0] = 1732584193;
		m_Buf[1] = -271733879;
		m_Buf[2] = -1732584194;
		m_Buf[3] = 271733878;
		m_Bytes = 0;
	}

	/**
	* Add next input data to the final digest.
	* The caller may call this method for passed input data of nonrestricted size.
	* @param input Input data - block of data in form of unsigned byte values.
	*/
	public void update(byte[] input){
		// m_Bytes counts every byte ever passed in, and its low six bits give how many bytes wait
		// in m_In. For example, after 70 bytes, 6 wait. A null input throws NullPointerException.
		long len = input.length;
		// The address in the input buffer
		int idx = 0;
		// The number of bytes not transformed (0 - 63)
		long rest = m_Bytes & 0x3F;
		// Add the actual input length to the previous value
		m_Bytes += len;
		// Transform if there are at least 64 bytes
		// (1) Fill up the buffer (if any)
		if(rest>0){
			// The partial block is transformed only when this input can complete it. Otherwise the
			// bytes are appended and the method returns with the block still pending. Empty input
			// takes that return path and copies nothing.
			if((64-rest)<=len){
				System.arraycopy(input,idx,m_In,(int)rest,(int)(64-rest));
				transform(m_In,0);
				idx += (int)(64-rest);
				len -= (64-rest);
			}else{
				// Simply copy the rest into the buffer
				System.arraycopy(input,idx,m_In,(int)rest,(int)len);
				Monitor.println(Monitor.MG_SERVICE|Monitor.MT_LEAVE_FUNC,"MD5java::update() leave");
				return;
			}
		}
		// (2) Let's transform
		while(len>63){
			// Whole 64-byte blocks are transformed straight from input, without copying into m_In.
			transform(input,idx);
			idx += 64;
			len -= 64;
		}
		// (3) Fill the rest
		System.arraycopy(input,idx,m_In,0,(int)len);
	}

	/**
	* Go in for the final digest.
	* @param output Output array (in form of unsigned byte values) where the final digest of 16 bytes will be stored.
	*/
	public void digest(byte[] output){
		// Bits 5-0 define where we are in the buffer
		long nPos = m_Bytes & 0x3F;
		// The 0x80 byte goes right after the pending bytes, zeros follow up to offset 60, and
		// bytes 60-63 hold the low 32 bits of m_Bytes, least significant first. With 10 pending
		// bytes, 0x80 lands at 10 and 49 zeros fill 11-59.
		int idx = (int)nPos;
		// Add 0x80 to the current position
		m_In[idx] = (byte)0x80;
		// ... and increase position after that
		idx++;
		// Number of bytes to be zeroed up to the length field
		long nFill = 59-nPos;
		// If fewer than 4 bytes remain before the length field, fill the buffer first
		if(nFill<4){
			// [0x00 0x00 ... 0x00]
			for(int i=idx;i<64;i++){
				m_In[i] = 0x0;
			}
			// With 56 or more bytes pending, this block is zero-padded and transformed. A fresh
			// block of zeros up to offset 60 then carries the length.
			transform(m_In,0);
			idx = 0;
			nFill = 60;
		}
		// [0x00 0x00 ... 0x00]
		int end = idx+(int)nFill;
		for(int i=idx;i<end;i++){
			m_In[i] = 0x0;
		}
		// The last four bytes contain the number of bytes in the original message
		m_In[60] = (byte)(m_Bytes&0xFF);
		m_In[61] = (byte)((m_Bytes&0xFF00)>>>8);
		m_In[62] = (byte)((m_Bytes&0xFF0000)>>>16);
		m_In[63] = (byte)((m_Bytes& ((long)0xFF000000))>>>24);
		// State is not reset here, so a later update() or digest() continues from the finished
		// words rather than starting over.
		transform(m_In,0);
		// Write each word of m_Buf in little endian byte order
		for(int i=0;i<4;i++){
			// output must hold at least 16 bytes. Each word is written least significant byte
			// first.
			int val = m_Buf[i];
			output[i*4] = (byte)(val&0xFF);
			output[i*4+1] = (byte)((val&0xFF00)>>>8);
			output[i*4+2] = (byte)((val&0xFF0000)>>>16);
			output[i*4+3] = (byte)((val& 0xFF000000)>>>24);
		}
	}

	/**
	* Transform a 64-byte block of input data.
	* The calculated value is added to the internal buffer with MD5 values.
	* @param block Input data - block of data.
	* @param index Index in the input data block at which to start the transform.
	*/
	private void transform(byte[] block,int index){
		int i;
		int[] x = new int[16];
		int[] u = new int[64];
		// Make the unsigned block u
		for(i=0;i<64;i++){
			// Adding 256 turns Java's signed bytes into 0-255, so the shifts below pick up no sign
			// bits.
			u[i] = block[i+index];
			if(u[i]<0)u[i] += 256;
		}
		// u to x: bytes i*4,i*4+1,i*4+2,i*4+3 create together a dword i
		for(i=0;i<16;i++){
			// Words are assembled little-endian: bytes 0x01 0x02 0x03 0x04 give x = 0x04030201.
			x[i] = u[i*4+3];
			x[i] <<= 8;
			x[i] += u[i*4+2];
			x[i] <<= 8;
			x[i] += u[i*4+1];
			x[i] <<= 8;
			x[i] += u[i*4+0];
		}
		// These are working copies; the originals in m_Buf are needed for the additions at the
		// end.
		int aux_a = m_Buf[0];
		int aux_b = m_Buf[1];
		int aux_c = m_Buf[2];
		int aux_d = m_Buf[3];
		// Round 1
		aux_a = ff(aux_a,aux_b,aux_c,aux_d,x[0],7,-680876936);
		aux_d = ff(aux_d,aux_a,aux_b,aux_c,x[1],12,-389564586);
		aux_c = ff(aux_c,aux_d,aux_a,aux_b,x[2],17,606105819);
		aux_b = ff(aux_b,aux_c,aux_d,aux_a,x[3],22,-1044525330);
		aux_a = ff(aux_a,aux_b,aux_c,aux_d,x[4],7,-176418897);
		aux_d = ff(aux_d,aux_a,aux_b,aux_c,x[5],12,1200080426);
		aux_c = ff(aux_c,aux_d,aux_a,aux_b,x[6],17,-1473231341);
		aux_b = ff(aux_b,aux_c,aux_d,aux_a,x[7],22,-45705983);
		aux_a = ff(aux_a,aux_b,aux_c,aux_d,x[8],7,1770035416);
		aux_d = ff(aux_d,aux_a,aux_b,aux_c,x[9],12,-1958414417);
		aux_c = ff(aux_c,aux_d,aux_a,aux_b,x[10],17,-42063);
		aux_b = ff(aux_b,aux_c,aux_d,aux_a,x[11],22,-1990404162);
		aux_a = ff(aux_a,aux_b,aux_c,aux_d,x[12],7,1804603682);
		aux_d = ff(aux_d,aux_a,aux_b,aux_c,x[13],12,-40341101);
		aux_c = ff(aux_c,aux_d,aux_a,aux_b,x[14],17,-1502002290);
		aux_b = ff(aux_b,aux_c,aux_d,aux_a,x[15],22,1236535329);
		// Round 2
		aux_a = gg(aux_a,aux_b,aux_c,aux_d,x[1],5,-165796510);
		aux_d = gg(aux_d,aux_a,aux_b,aux_c,x[6],9,-1069501632);
		aux_c = gg(aux_c,aux_d,aux_a,aux_b,x[11],14,643717713);
		aux_b = gg(aux_b,aux_c,aux_d,aux_a,x[0],20,-373897302);
		aux_a = gg(aux_a,aux_b,aux_c,aux_d,x[5],5,-701558691);
		aux_d = gg(aux_d,aux_a,aux_b,aux_c,x[10],9,38016083);
		aux_c = gg(aux_c,aux_d,aux_a,aux_b,x[15],14,-660478335);
		aux_b = gg(aux_b,aux_c,aux_d,aux_a,x[4],20,-405537848);
		aux_a = gg(aux_a,aux_b,aux_c,aux_d,x[9],5,568446438);
		aux_d = gg(aux_d,aux_a,aux_b,aux_c,x[14],9,-1019803690);
		aux_c = gg(aux_c,aux_d,aux_a,aux_b,x[3],14,-187363961);
		aux_b = gg(aux_b,aux_c,aux_d,aux_a,x[8],20,1163531501);
		aux_a = gg(aux_a,aux_b,aux_c,aux_d,x[13],5,-1444681467);
		aux_d = gg(aux_d,aux_a,aux_b,aux_c,x[2],9,-51403784);
		aux_c = gg(aux_c,aux_d,aux_a,aux_b,x[7],14,1735328473);
		aux_b = gg(aux_b,aux_c,aux_d,aux_a,x[12],20,-1926607734);
		// Round 3
		aux_a = hh(aux_a,aux_b,aux_c,aux_d,x[5],4,-378558);
		aux_d = hh(aux_d,aux_a,aux_b,aux_c,x[8],11,-2022574463);
		aux_c = hh(aux_c,aux_d,aux_a,aux_b,x[11],16,1839030562);
		aux_b = hh(aux_b,aux_c,aux_d,aux_a,x[14],23,-35309556);
		aux_a = hh(aux_a,aux_b,aux_c,aux_d,x[1],4,-1530992060);
		aux_d = hh(aux_d,aux_a,aux_b,aux_c,x[4],11,1272893353);
		aux_c = hh(aux_c,aux_d,aux_a,aux_b,x[7],16,-155497632);
		aux_b = hh(aux_b,aux_c,aux_d,aux_a,x[10],23,-1094730640);
		aux_a = hh(aux_a,aux_b,aux_c,aux_d,x[13],4,681279174);
		aux_d = hh(aux_d,aux_a,aux_b,aux_c,x[0],11,-358537222);
		aux_c = hh(aux_c,aux_d,aux_a,aux_b,x[3],16,-722521979);
		aux_b = hh(aux_b,aux_c,aux_d,aux_a,x[6],23,76029189);
		aux_a = hh(aux_a,aux_b,aux_c,aux_d,x[9],4,-640364487);
		aux_d = hh(aux_d,aux_a,aux_b,aux_c,x[12],11,-421815835);
		aux_c = hh(aux_c,aux_d,aux_a,aux_b,x[15],16,530742520);
		aux_b = hh(aux_b,aux_c,aux_d,aux_a,x[2],23,-995338651);
		// Round 4
		aux_a = ii(aux_a,aux_b,aux_c,aux_d,x[0],6,-198630844);
		aux_d = ii(aux_d,aux_a,aux_b,aux_c,x[7],10,1126891415);
		aux_c = ii(aux_c,aux_d,aux_a,aux_b,x[14],15,-1416354905);
		aux_b = ii(aux_b,aux_c,aux_d,aux_a,x[5],21,-57434055);
		aux_a = ii(aux_a,aux_b,aux_c,aux_d,x[12],6,1700485571);
		aux_d = ii(aux_d,aux_a,aux_b,aux_c,x[3],10,-1894986606);
		aux_c = ii(aux_c,aux_d,aux_a,aux_b,x[10],15,-1051523);
		aux_b = ii(aux_b,aux_c,aux_d,aux_a,x[1],21,-2054922799);
		aux_a = ii(aux_a,aux_b,aux_c,aux_d,x[8],6,1873313359);
		aux_d = ii(aux_d,aux_a,aux_b,aux_c,x[15],10,-30611744);
		aux_c = ii(aux_c,aux_d,aux_a,aux_b,x[6],15,-1560198380);
		aux_b = ii(aux_b,aux_c,aux_d,aux_a,x[13],21,1309151649);
		aux_a = ii(aux_a,aux_b,aux_c,aux_d,x[4],6,-145523070);
		aux_d = ii(aux_d,aux_a,aux_b,aux_c,x[11],10,-1120210379);
		aux_c = ii(aux_c,aux_d,aux_a,aux_b,x[2],15,718787259);
		aux_b = ii(aux_b,aux_c,aux_d,aux_a,x[9],21,-343485551);
		// int addition wraps modulo 2^32, which keeps each word at 32 bits without masking.
		m_Buf[0] += aux_a;
		m_Buf[1] += aux_b;
		m_Buf[2] += aux_c;
		m_Buf[3] += aux_d;
	}

	// Round 1 step: a = ROTATE_LEFT(a + F(b,c,d) + x + t, s) + b
	private int ff(int a,int b,int c,int d,int x,int s,int t){
		// d^(b&(c^d)) takes bits from c where b has 1 bits and from d elsewhere.
		int ret_val = a+((d^(b&(c^d)))+x+t);
		// The unsigned >>> is needed for a rotation, because a signed >> would copy the sign bit
		// into the vacated high bits. s is always between 4 and 23 here, so neither shift is 0 or
		// 32.
		ret_val = (ret_val<<s)|(ret_val>>>(32-s));
		return ret_val+b;
	}

	// Round 2 step: a = ROTATE_LEFT(a + G(b,c,d) + x + t, s) + b
	private int gg(int a,int b,int c,int d,int x,int s,int t){
		// c^(d&(b^c)) takes bits from b where d has 1 bits and from c elsewhere.
		int ret_val = a+((c^(d&(b^c)))+x+t);
		ret_val = (ret_val<<s)|(ret_val>>>(32-s));
		return ret_val+b;
	}

	// Round 3 step: a = ROTATE_LEFT(a + H(b,c,d) + x + t, s) + b
	private int hh(int a,int b,int c,int d,int x,int s,int t){
		int ret_val = a+((b^c^d)+x+t);
		ret_val = (ret_val<<s)|(ret_val>>>(32-s));
		return ret_val+b;
	}

	// Round 4 step: a = ROTATE_LEFT(a + I(b,c,d) + x + t, s) + b
	private int ii(int a,int b,int c,int d,int x,int s,int t){
		int ret_val = a+((c^(b|(~d)))+x+t);
		ret_val = (ret_val<<s)|(ret_val>>>(32-s));
		return ret_val+b;
	}

	/**
	* Gets the MD5 digest for given input.
	* @param input Input data in form of byte array.
	* @param output Output array (in form of unsigned byte values) where the final digest of 16 bytes will be stored.
	*/
	public void getDigest(byte[] input,byte[] output){
		Monitor.println(Monitor.MG_SERVICE|Monitor.MT_ENTRY_FUNC,"MD5java::getDigest(input=..., output=...) enter");
		// Empty input skips update() and goes straight to padding. The object is not reset first,
		// so a second call on the same object digests on top of the first result.
		if(input.length>0)update(input);
		digest(output);
		Monitor.println(Monitor.MG_SERVICE|Monitor.MT_LEAVE_FUNC,"MD5java::getDigest() leave");
	}

	/**
	* Gets more complicated MD5 digest of given input.
	* If number of iterations is given, the returned digest is computed
	* by iteratively digesting the previous digest.
	* @param input Input data in form of byte array.
	* @param output Output array (in form of unsigned byte values) where the final digest will be stored.
	* @param digest_iter Number of iterations to compute resulting value.
	*/
	public void getDigestMulti(byte[] input,byte[] output,long digest_iter){
		Monitor.println(Monitor.MG_SERVICE|Monitor.MT_ENTRY_FUNC,"MD5java::getDigestMulti(input=..., output=..., steps="+Long.toString(digest_iter)+") enter");
		byte[] buffer = new byte[16];
		byte[] buffer2 = new byte[16];
		long i;
		// Pass 1 hashes input, and each further pass hashes the previous 16-byte digest. A
		// digest_iter of 1, 0 or below gives one pass. As in getDigest, there is no reset before
		// the first pass.
		if(input.length>0)update(input);
		digest(buffer);						// Operation #1
		i = digest_iter-1;
		while(i>0){
			// The reset is required because digest() leaves the chaining words and byte count in
			// their finished state.
			reset();
			update(buffer);
			digest(buffer2);				// Operation #n
			i--;
			System.arraycopy(buffer2,0,buffer,0,16);
		}
		// Only 16 bytes are copied, so output must be at least 16 long.
		System.arraycopy(buffer,0,output,0,16);
		Monitor.println(Monitor.MG_SERVICE|Monitor.MT_LEAVE_FUNC,"MD5java::getDigestMulti() leave");
	}

	private int[] m_Buf;
	private long m_Bytes;
	private byte[] m_In;
}
