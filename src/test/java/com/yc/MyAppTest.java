/*
 * Starts the application on a random port and captures its outgoing SMTP traffic with GreenMail.
 * It checks a plain mail that arrives without any request, then calls the HTTP endpoints and finds
 * each mail's delivered copy by its content type.
 */
package com.yc;

import static org.junit.jupiter.api.Assertions.*;

import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.ServerSetupTest;
import java.io.File;
import java.nio.file.Files;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class MyAppTest {

    /**
     * Static, so one capturing SMTP server serves every test in the class.
     */
    @RegisterExtension
    static GreenMailExtension greenMail = new GreenMailExtension(ServerSetupTest.SMTP);

    @Autowired
    private TestRestTemplate rest;

    /**
     * Returns the first captured mail whose content type starts with the given prefix, and fails
     * the test if none does.
     */
    private MimeMessage received(String type) throws Exception {
        for (MimeMessage mail : greenMail.getReceivedMessages()) {
            if (mail.getContentType().startsWith(type)) return mail;
        }
        return fail(type);
    }

    @Test
    void sendsPlainEmailOnScheduleAndRequest() throws Exception {
        // Waits up to 3000 ms for one mail, which arrives before this test sends any request.
        greenMail.waitForIncomingEmail(3000, 1);
        MimeMessage mail = received("text/plain");
        assertEquals("测试", mail.getSubject());
        assertEquals("这是一则测试文件", mail.getContent());
        assertEquals(200, rest.getForEntity("/sendEmail", String.class).getStatusCodeValue());
    }

    @Test
    void sendsHtmlEmail() throws Exception {
        assertEquals("Email sent successfully!", rest.getForObject("/sendHtmlEmail", String.class));
        assertTrue(received("text/html").getContent().toString().contains("这是一个测试文件"));
    }

    @Test
    void sendsAttachmentOnlyWithTheFile() throws Exception {
        File file = new File("D:\\test\\测试文档.docx");
        // The endpoint reads this fixed path, so three known bytes are written there and later
        // compared with the second body part.
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        String answer = rest.getForObject("/sendAttachmentEmail", String.class);
        file.delete();
        assertEquals("Email sent successfully!", answer);
        MimeMultipart mail = (MimeMultipart) received("multipart").getContent();
        assertArrayEquals(new byte[] {1, 2, 3}, mail.getBodyPart(1).getInputStream().readAllBytes());
        // With the file deleted, the same request is expected to answer 500.
        assertEquals(500, rest.getForEntity("/sendAttachmentEmail", String.class).getStatusCodeValue());
    }
}
