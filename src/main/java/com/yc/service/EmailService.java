/*
 * Sends mail through the injected JavaMailSender: each public method passes its arguments to one
 * private send, choosing whether the text is HTML and whether a file is attached, and the sender
 * builds and delivers the message.
 */
package com.yc.service;

import java.io.File;

import javax.mail.MessagingException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.mail.javamail.MimeMessageHelper;
import org.springframework.stereotype.Service;

@Service
public class EmailService {

    @Autowired
    private JavaMailSender mailSender;

    public void sendEmail(String from, String to, String subject, String text) {
        send(from, to, subject, text, false, null);
    }

    public void sendHtmlEmail(String from, String to, String subject, String text) throws MessagingException {
        send(from, to, subject, text, true, null);
    }

    public void sendFileMail(String from, String to, String subject, String text, File file) {
        send(from, to, subject, text, false, file);
    }

    /**
     * The lambda serves as the sender's preparator; the sender hands it a new MimeMessage to fill
     * before delivery.
     */
    private void send(String from, String to, String subject, String text, boolean html, File file) {
        mailSender.send(message -> {
            // A multipart message is needed only when a file is attached, so plain and HTML mails
            // stay single-part.
            MimeMessageHelper helper = new MimeMessageHelper(message, file != null);
            helper.setFrom(from);
            helper.setTo(to);
            helper.setSubject(subject);
            helper.setText(text, html);
            // The attachment takes the file's own name.
            if (file != null) helper.addAttachment(file.getName(), file);
        });
    }
}
